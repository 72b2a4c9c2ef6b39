package massive.sf.marsescape.scene;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;

import org.andengine.opengl.c.a.a.c;
import org.andengine.opengl.c.a.b.a.b;

/**
 * Fixed yes/no prompt; only the yes sprite is hit-tested.
 */
public class QuestionDialogScene extends Scene {

	private c atlas;
	private org.andengine.c.f.d questionSprite, noSprite, yesSprite;
	private org.andengine.opengl.c.c.d questionTexture;
	private org.andengine.opengl.c.c.d yesTexture;
	private org.andengine.opengl.c.c.d noTexture;

	public QuestionDialogScene(BasicAndActivity context) {
		super(context);
	}

	@Override
	public void loadScene() throws IOException, b.a_2 {
		atlas = new c(
				activity.w(), 1024, 256, org.andengine.opengl.c.g.f);
		org.andengine.opengl.c.a.a.b
				.a("gfx/general/");
		questionTexture = org.andengine.opengl.c.a.a.b
				.a(atlas, activity, "question.png");
		yesTexture = org.andengine.opengl.c.a.a.b
				.a(atlas, activity, "yes.png");
		noTexture = org.andengine.opengl.c.a.a.b
				.a(atlas, activity, "no.png");
		atlas.a(new org.andengine.opengl.c.a.b.a.a_2(0, 1, 4));
		atlas.f();
	}

	/**
	 * The atlas field is not cleared here, so a second call frees the same atlas again.
	 */
	@Override
	public void unloadScene() {
		if (atlas != null) {
			atlas.g();
		}
	}

	@Override
	public void loadAssets() {
		// Called before the sprites are attached.
		a(false);

		questionSprite = new org.andengine.c.f.d(400, 280, questionTexture,
				vboManager);
		noSprite = new org.andengine.c.f.d(210, 200, noTexture, vboManager);
		yesSprite = new org.andengine.c.f.d(590, 200, yesTexture, vboManager);
		attachChild(questionSprite);
		attachChild(noSprite);
		attachChild(yesSprite);
	}

	/**
	 * x and y must be in scene coordinates, the same space as the sprite positions.
	 */
	public boolean isYesPressed(float x, float y) {
		return yesSprite.contains(x, y);
	}
}
