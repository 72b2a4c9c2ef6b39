/*
 * Plays the end-of-game credits. loadScene loads the music, three slideshow frames, an exit button
 * image and a font, and loadAssets builds the entities and starts every animation; unloadScene
 * frees those resources again. The frames are stacked under a black full-screen dimmer. A chain of
 * nested timers and fade callbacks fades the dimmer to black, detaches the topmost frame and fades
 * back in, so the frames show in order 0, 1, 2. The credit text and exit button slide up over 30
 * seconds, and the button receives taps only once its slide has finished. loadScene must run
 * before loadAssets, because loadAssets reads the loaded regions, font and music.
 */
package massive.sf.marsescape.gameend;

import android.graphics.Typeface;

import java.io.IOException;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonCallbacks;
import massive.sf.ui.ButtonGroup;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Class for credits scene
 */
public class CreditsScene extends Scene {

    // texture atlas
    private BuildableBitmapTextureAtlas textureAtlas;

    // textures, fonts and audio
    private Font font;
    /**
     * Slideshow frames. loadAssets gives them z-index 15, 10 and 5, so frame 0 sits on top and is
     * shown first.
     */
    private TextureRegion sceneFrame0;
    private TextureRegion sceneFrame1;
    private TextureRegion sceneFrame2;
    /**
     * Played in a loop from loadAssets, stopped by the exit button, and stopped and released in
     * unloadScene.
     */
    private Music music;
    private TextureRegion exitButtonTexture;

    // buttons
    private ButtonGroup buttons;

    public CreditsScene(BasicAndActivity activity) {
        super(activity);
    }

    /**
     * Loads everything loadAssets needs; a failure to read an asset or to pack the atlas is thrown
     * to the caller as IOException or TextureAtlasBuilderException.
     */
    @Override
    public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
        // load music
        music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "music/EC-CauseWay.mp3");

        // set texture atlas
        textureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // load images
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/gameend/");
        // createFromAsset resolves each name against the static base path set just above, so the
        // base path must be set before each group of names.
        sceneFrame0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "scene0.png");
        sceneFrame1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "scene1.png");
        sceneFrame2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "scene2.png");
        // Switching the base path here affects only the loads that follow; the three frames above
        // are already resolved.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/menu/");
        exitButtonTexture = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, "btexit.png");

        // fill texture atlas
        textureAtlas.build(new BlackPawnTextureAtlasBuilder(5, 5, 5));
        // build packs the queued regions into the 2048 by 1024 atlas with 5 pixel spacing and
        // padding; load then hands the packed atlas to the texture manager, so it must come after
        // build.
        textureAtlas.load();

        // load font
        font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 512, 512,
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 26, Color.WHITE_ARGB_PACKED_INT);
        font.load(); // preload
    }

    /**
     * The null checks let this run even if loadScene never ran or failed part way; the region
     * fields are cleared together with the atlas they point into.
     */
    @Override
    public void unloadScene() {
        // unlock textures again
        if (textureAtlas != null) {
            textureAtlas.unload();

            sceneFrame0 = null;
            sceneFrame1 = null;
            sceneFrame2 = null;
            exitButtonTexture = null;
        }

        if (font != null) {
            font.unload();
        }
        font = null;

        if (music != null) {
            // The music is stopped before it is released, and the field is nulled, so a later
            // showing relies on loadScene to create new music.
            music.stop();
            music.release();
        }
        music = null;
    }

    /**
     * Builds the scene entities and starts the timed animations; loadScene must have run first
     * because the sprites, text and music use the fields it fills.
     */
    @Override
    public void loadAssets() {
        // black overlay used to fade between the images
        final Rectangle dimmer = new Rectangle(0, 0, BasicAndActivity.CameraConfig.cameraWidth, BasicAndActivity.CameraConfig.cameraHeight, vboManager);
        dimmer.setColor(Color.BLACK);
        // Anchoring at the lower-left corner lets position 0,0 cover the whole camera area; the
        // frames use the same anchor.
        dimmer.setAnchorCenter(0, 0);
        // Z-index 20 puts the dimmer above every frame (15, 10, 5), so its alpha decides how much
        // of the top frame shows.
        dimmer.setZIndex(20);

        // setup background images
        final Sprite imgBackground = new Sprite(0, 0, sceneFrame0, vboManager);
        imgBackground.setAnchorCenter(0, 0);
        imgBackground.setZIndex(15);
        final Sprite imgBackground2 = new Sprite(0, 0, sceneFrame1, vboManager);
        imgBackground2.setAnchorCenter(0, 0);
        imgBackground2.setZIndex(10);
        final Sprite imgBackground3 = new Sprite(0, 0, sceneFrame2, vboManager);
        imgBackground3.setAnchorCenter(0, 0);
        imgBackground3.setZIndex(5);

        // setup buttons
        final Sprite exitButton = new Sprite(500, 0, exitButtonTexture, vboManager);
        exitButton.setZIndex(50);

        // build text
        final StringBuilder text = new StringBuilder();
        text.append("Thanks for playing Mars Escape!");
        text.append("\n\n");
        text.append("Great thanks to Example Composer (EC)");
        text.append("\n");
        text.append("for his awesome music (http://music.example),");
        text.append("\n");
        text.append("Alex Sample for creating Andengine,");
        text.append("\n");
        text.append("the whole Andengine community and");
        text.append("\n");
        text.append("Jordan and Casey Doe for Testing...");
        text.append("\n\n");
        text.append("Programming and Art by Sam Developer");
        final Text creditText = new Text(500, 0, font, text.toString(), vboManager);
        creditText.setZIndex(50);

        // attach sprites
        attachChild(dimmer);
        attachChild(imgBackground);
        attachChild(imgBackground2);
        attachChild(imgBackground3);
        // Sorting by z-index moves the dimmer above the frames; the button and text are attached
        // after the sort, so they are drawn last and above the dimmer, matching their z-index of
        // 50.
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
                        // The music is stopped before returning to the main menu; releasing it is
                        // left to unloadScene.
                        music.stop();

                        // go back to main menu
                        controller.showScene(2);
                    }

					@Override
					public void onRelease() {
					}
                }
        );
        buttons.add(exitButtonAction);

        // slide in the text
        final MoveYModifier textSlide = new MoveYModifier(30, -1000, 280);
        // The text moves from y -1000 to y 280 over 30 seconds, about 42.7 units per second.
        creditText.registerEntityModifier(textSlide);

        // slide in the exit button, then enable it
        final MoveYModifier buttonSlide = new MoveYModifier(30, -1200, 80, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item) {
            }

            @Override
            public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item) {
                // The button group becomes the child scene only after the 30 second slide from y
                // -1200 to y 80 ends, so taps are not handled while the button is still moving.
                setChildScene(buttons);
            }

        });
        exitButton.registerEntityModifier(buttonSlide);

        // fade in the first image
        // Fades the dimmer from alpha 1 to 0 over 1.7 s, revealing the first image.
        dimmer.registerEntityModifier(new AlphaModifier(1.7f, 1, 0));

        // start music
        music.setLooping(true);
        // Looping playback starts together with the first fade and lasts until the exit tap or
        // unloadScene stops it.
        music.play();

        // fade through all the images
        registerUpdateHandler(new TimerHandler(7.7f, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // The chain runs three rounds: 7.7 s after loadAssets the dimmer fades to black
                // over 1.7 s, the top frame is detached, the dimmer fades out again and a new 7.7
                // s timer starts the next round. Traced: black at 9.4 s, frame 1 fully shown at
                // 11.1 s, next fade starts at 17.1 s, black at 18.8 s, third fade starts at 26.5
                // s.
                dimmer.registerEntityModifier(new AlphaModifier(1.7f, 0, 1, new IEntityModifier.IEntityModifierListener() {
                    @Override
                    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item) {
                    }

                    @Override
                    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item) {

                        // Frame 0 is removed only while the screen is fully black, so the switch
                        // to frame 1 is hidden.
                        detachChild(imgBackground);

                        dimmer.registerEntityModifier(new AlphaModifier(1.7f, 1, 0));

                        // Each timer is registered from the previous fade's finish callback, so
                        // the rounds never overlap and each one waits 7.7 s from the moment its
                        // frame starts fading in.
                        registerUpdateHandler(new TimerHandler(7.7f, new ITimerCallback() {
                            @Override
                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                dimmer.registerEntityModifier(new AlphaModifier(1.7f, 0, 1, new IEntityModifier.IEntityModifierListener() {
                                    @Override
                                    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item) {
                                    }

                                    @Override
                                    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item) {

                                        detachChild(imgBackground2);
                                        dimmer.registerEntityModifier(new AlphaModifier(1.7f, 1, 0));

                                        registerUpdateHandler(new TimerHandler(7.7f, new ITimerCallback() {
                                            @Override
                                            public void onTimePassed(final TimerHandler pTimerHandler) {
                                                dimmer.registerEntityModifier(new AlphaModifier(1.7f, 0, 1, new IEntityModifier.IEntityModifierListener() {
                                                    @Override
                                                    public void onModifierStarted(final IModifier<IEntity> modifier, final IEntity item) {
                                                    }

                                                    @Override
                                                    public void onModifierFinished(final IModifier<IEntity> modifier, final IEntity item) {

                                                        // Once the last frame is detached no frame remains,
                                                        // so the final fade reveals only what lies behind
                                                        // the dimmer, and no further timer is registered.
                                                        detachChild(imgBackground3);
                                                        dimmer.registerEntityModifier(new AlphaModifier(1.7f, 1, 0));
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
     * Returning true swallows the back key, so the exit button is the only way out of the credits.
     */
    @Override
    public boolean isBackConsumed() {
        // no back in game end scene
        return true;
    }
}
