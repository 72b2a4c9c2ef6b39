package massive.sf.marsescape.gameend;

import android.graphics.Typeface;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonCallbacks;
import massive.sf.ui.ButtonGroup;

import org.andengine.c.g.b_2;

/**
 * Class for credits scene
 */
public class CreditsScene extends Scene {

    // texture atlas
    private org.andengine.opengl.c.a.a.c textureAtlas;

    // textures, fonts and audio
    private org.andengine.opengl.a.a_2 font;
    private org.andengine.opengl.c.c.d sceneFrame0;
    private org.andengine.opengl.c.c.d sceneFrame1;
    private org.andengine.opengl.c.c.d sceneFrame2;
    private org.andengine.a.b.a_2 music;
    private org.andengine.opengl.c.c.d exitButtonTexture;

    // buttons
    private ButtonGroup buttons;

    public CreditsScene(BasicAndActivity activity_) {
        super(activity_);
    }

    @Override
    public void loadScene() throws IOException, org.andengine.opengl.c.a.b.a.b.a_2 {
        // load music
        music = org.andengine.a.b.b.a(activity.z(), activity, "music/EC-CauseWay.mp3");

        // set texture atlas
        textureAtlas = new org.andengine.opengl.c.a.a.c(activity.w(), 2048, 1024, org.andengine.opengl.c.g.f);

        // load images
        org.andengine.opengl.c.a.a.b.a("gfx/gameend/");
        sceneFrame0 = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity, "scene0.png");
        sceneFrame1 = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity, "scene1.png");
        sceneFrame2 = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity, "scene2.png");
        // The asset base path is changed here, so the exit texture is read from the menu folder
        // while the frames above come from the game-end folder.
        org.andengine.opengl.c.a.a.b.a("gfx/game/menu/");
        exitButtonTexture = org.andengine.opengl.c.a.a.b.a(textureAtlas, activity, "btexit.png");

        // fill texture atlas
        textureAtlas.a(new org.andengine.opengl.c.a.b.a.a_2(5, 5, 5));
        // The atlas must be built before load; the regions assigned above are not usable until
        // then.
        textureAtlas.f();

        // load font
        font = org.andengine.opengl.a.b.a(activity.x(), activity.w(), 512, 512,
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 26, org.andengine.d.a.c.a_2.j);
        font.d(); // preload
    }

    @Override
    public void unloadScene() {
        // unlock textures again
        if (textureAtlas != null) {
            // The texture regions belong to the atlas, so they are dropped together with it;
            // textureAtlas itself is not set to null here.
            textureAtlas.g();

            sceneFrame0 = null;
            sceneFrame1 = null;
            sceneFrame2 = null;
            exitButtonTexture = null;
        }

        if (font != null) {
            font.e();
        }
        font = null;

        if (music != null) {
            // Both calls run before the reference is cleared; after this the music object is not
            // used again.
            music.f();
            music.g();
        }
        music = null;
    }

    @Override
    public void loadAssets() {
        // black overlay used to fade between the images
        final org.andengine.c.c.b dimmer = new org.andengine.c.c.b(0, 0, 800, 480, scene);
        dimmer.setColor(org.andengine.d.a.c.a_2.b_3);
        dimmer.setAnchorCenter(0, 0);
        dimmer.setZIndex(20);

        // setup background images
        final org.andengine.c.f.d imgBackground = new org.andengine.c.f.d(0, 0, sceneFrame0, scene);
        imgBackground.setAnchorCenter(0, 0);
        imgBackground.setZIndex(15);
        final org.andengine.c.f.d imgBackground2 = new org.andengine.c.f.d(0, 0, sceneFrame1, scene);
        imgBackground2.setAnchorCenter(0, 0);
        imgBackground2.setZIndex(10);
        final org.andengine.c.f.d imgBackground3 = new org.andengine.c.f.d(0, 0, sceneFrame2, scene);
        imgBackground3.setAnchorCenter(0, 0);
        imgBackground3.setZIndex(5);

        // setup buttons
        final org.andengine.c.f.d exitButton = new org.andengine.c.f.d(500, 0, exitButtonTexture, scene);
        exitButton.setZIndex(50);

        // build text
        final StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("Thanks for playing Mars Escape!");
        localStringBuilder.append("\n\n");
        localStringBuilder.append("Great thanks to Example Composer (EC)");
        localStringBuilder.append("\n");
        localStringBuilder.append("for his awesome music (http://music.example),");
        localStringBuilder.append("\n");
        localStringBuilder.append("Alex Sample for creating Andengine,");
        localStringBuilder.append("\n");
        localStringBuilder.append("the whole Andengine community and");
        localStringBuilder.append("\n");
        localStringBuilder.append("Jordan and Casey Doe for Testing...");
        localStringBuilder.append("\n\n");
        localStringBuilder.append("Programming and Art by Sam Developer");
        final b_2 creditText = new b_2(500, 0, font, localStringBuilder.toString(), scene);
        creditText.setZIndex(50);

        // attach sprites
        attachChild(dimmer);
        attachChild(imgBackground);
        attachChild(imgBackground2);
        attachChild(imgBackground3);
        // Sorting happens before the button and text are attached, so it orders only the dimmer
        // and the three images; the button and text at z 50 are added after it.
        sortChildren();
        attachChild(exitButton);
        attachChild(creditText);

        // init button array
        buttons = new ButtonGroup();

        // attach buttons
        final Button2 exitButtonAction = new Button2(exitButton,
                new ButtonCallbacks() {

                    @Override
                    public void onTap() {
                        // Music is paused before the scene switch; it is released later in
                        // unloadScene.
                        music.f();

                        // go back to main menu
                        controller.handleKeyCode(2);
                    }

					@Override
					public void onRelease() {
					}
                }
        );
        buttons.add(exitButtonAction);

        // slide in the text
        final org.andengine.c.a.h textSlide = new org.andengine.c.a.h(30, -1000, 280);
        creditText.registerEntityModifier(textSlide);

        // slide in the exit button, then enable it
        final org.andengine.c.a.h buttonSlide = new org.andengine.c.a.h(30, -1200, 80, new org.andengine.c.a.d.a_2() {
            @Override
            public void b(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {
            }

            @Override
            public void a(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {
                // The button group is installed only when the slide finishes, so the exit button
                // cannot be clicked while it is still moving.
                setChildScene(buttons);
            }

        });
        exitButton.registerEntityModifier(buttonSlide);

        // fade in the first image
        final org.andengine.c.a.a_2 imgScale = new org.andengine.c.a.a_2(1.7f, 1, 0);
        // Fades the dimmer from alpha 1 to 0 over 1.7 s, revealing the first image.
        dimmer.registerEntityModifier(imgScale);

        // start music
        music.a(true);
        music.d();

        // fade through all the images
        registerUpdateHandler(new org.andengine.b.b.c.b(7.7f, new org.andengine.b.b.c.a_2() {
            @Override
            public void a(final org.andengine.b.b.c.b pTimerHandler) {
                // Each timer fades the dimmer in (alpha 0 to 1 over 1.7 s); only once it is fully
                // opaque is the top image detached, so the swap is hidden.
                dimmer.registerEntityModifier(new org.andengine.c.a.a_2(1.7f, 0, 1, new org.andengine.c.a.d.a_2() {
                    @Override
                    public void b(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {
                    }

                    @Override
                    public void a(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {

                        // Detaching the front image (z 15) leaves the next image (z 10) as the
                        // visible background when the dimmer fades out again.
                        detachChild(imgBackground);

                        dimmer.registerEntityModifier(new org.andengine.c.a.a_2(1.7f, 1, 0));

                        // Nested rather than repeating, so each step starts only after the
                        // previous fade completes; one image cycle is 1.7 s fade out plus 7.7 s
                        // wait plus 1.7 s fade in.
                        registerUpdateHandler(new org.andengine.b.b.c.b(7.7f, new org.andengine.b.b.c.a_2() {
                            @Override
                            public void a(final org.andengine.b.b.c.b pTimerHandler) {
                                dimmer.registerEntityModifier(new org.andengine.c.a.a_2(1.7f, 0, 1, new org.andengine.c.a.d.a_2() {
                                    @Override
                                    public void b(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {
                                    }

                                    @Override
                                    public void a(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {

                                        detachChild(imgBackground2);
                                        dimmer.registerEntityModifier(new org.andengine.c.a.a_2(1.7f, 1, 0));

                                        registerUpdateHandler(new org.andengine.b.b.c.b(7.7f, new org.andengine.b.b.c.a_2() {
                                            @Override
                                            public void a(final org.andengine.b.b.c.b pTimerHandler) {
                                                dimmer.registerEntityModifier(new org.andengine.c.a.a_2(1.7f, 0, 1, new org.andengine.c.a.d.a_2() {
                                                    @Override
                                                    public void b(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {
                                                    }

                                                    @Override
                                                    public void a(final org.andengine.d.g.e<org.andengine.c.b_2> modifier, final org.andengine.c.b_2 item) {

                                                        // After the last image is detached, only the dimmer
                                                        // at z 20 and the text and button at z 50 stay
                                                        // attached; no further timer is registered, so the
                                                        // cycle ends here.
                                                        detachChild(imgBackground3);
                                                        dimmer.registerEntityModifier(new org.andengine.c.a.a_2(1.7f, 1, 0));
                                                    }
                                                }));
                                            }
                                        }));
                                    }
                                }));
                            }
                        }));
                    }
                }));
            }
        }));
    }

    /**
     * Returning true without acting means the back key does nothing on this screen; only the exit
     * button leaves it.
     */
    @Override
    public boolean isBackConsumed() {
        // no back in game end scene
        return true;
    }
}
