// Stand-in for AndEngine's ParticleSystem: plain stand-in, keeps its factory, emitter, initializers and modifiers; spawns nothing.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.IEntityFactory;
import org.andengine.entity.particle.emitter.IParticleEmitter;
import org.andengine.entity.particle.initializer.ParticleInitializer;
import org.andengine.entity.particle.modifier.ParticleModifier;

public class ParticleSystem<T extends IEntity> extends Entity {
	public final IEntityFactory<T> factory;
	public final IParticleEmitter emitter;
	public final List<ParticleInitializer> initializers = new ArrayList<>();
	public final List<ParticleModifier> modifiers = new ArrayList<>();

	/**
	 * Ignores the rates and the maximum and spawns nothing; AndEngine spawns at that rate up to
	 * that many live particles.
	 */
	public ParticleSystem(IEntityFactory<T> pFactory, IParticleEmitter pEmitter, float pRateMin, float pRateMax, int pMaxParticles) {
		factory = pFactory;
		emitter = pEmitter;
	}

	public void addParticleInitializer(ParticleInitializer pInitializer) {
		initializers.add(pInitializer);
	}

	public void addParticleModifier(ParticleModifier pModifier) {
		modifiers.add(pModifier);
	}
}
