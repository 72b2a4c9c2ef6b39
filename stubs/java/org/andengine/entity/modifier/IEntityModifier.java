// Stand-in for AndEngine's IEntityModifier (real name): plain stand-in.
package org.andengine.entity.modifier;

import org.andengine.c.b_2;
import org.andengine.d.g.e;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

public interface IEntityModifier extends org.andengine.c.a.d, IModifier<IEntity> {
	/** Real-named listener; the obfuscated callbacks forward to the real-signature ones. */
	interface IEntityModifierListener extends org.andengine.c.a.d.a_2 {
		void b(IModifier<IEntity> modifier, IEntity item);

		void a(IModifier<IEntity> modifier, IEntity item);

		@SuppressWarnings("unchecked")
		default void b(e<b_2> modifier, b_2 item) {
			b((IModifier<IEntity>) (Object) modifier, (IEntity) item);
		}

		@SuppressWarnings("unchecked")
		default void a(e<b_2> modifier, b_2 item) {
			a((IModifier<IEntity>) (Object) modifier, (IEntity) item);
		}
	}
}
