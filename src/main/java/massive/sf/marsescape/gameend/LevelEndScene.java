/*
 * Shows the result screen after a level: the outcome, the time, resources and kills with any
 * bonuses, and two buttons. One button leaves to the main menu; the other loads the next level
 * after a win or replays the same level after a loss. The constructor fixes won or lost from the
 * level state, and that flag decides both which textures loadScene loads by file name and which of
 * them loadAssets reads back from the textures map. loadAssets also builds the stats text, slides
 * the buttons in, reports the result to Parse analytics and, every getAdPeriod() level ends, tries
 * to show an interstitial ad. unloadScene frees the atlas, the font and the texture map.
 */
package massive.sf.marsescape.gameend;

import android.graphics.Typeface;

import com.heyzap.sdk.ads.InterstitialAd;
import com.parse.ParseAnalytics;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Scene;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.MainActivity;
import massive.sf.marsescape.SceneSwitcher;
import massive.sf.marsescape.entities.LevelState;
import massive.sf.ui.Action;
import massive.sf.ui.Button2;
import massive.sf.ui.ButtonGroup;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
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
import org.andengine.util.modifier.ease.EaseCubicOut;

public class LevelEndScene extends Scene {

    // result state
    private final LevelState levelResult;
    /**
     * True when the vehicle still has health; for example, health 0 or below counts as a loss.
     */
    private final boolean levelWon;

    // scene objects
    private BuildableBitmapTextureAtlas textureAtlas;
    private Rectangle dimmer;
    private Sprite pauseBackground;
    private Sprite menuBackground;
    private Sprite gameEndTitle;
    private Sprite exitButton;
    private Sprite nextButton;
    private Sprite resultBanner;
    private Font font;
    private Text statsText;

    // number of level ends shown so far, used to space out ads
    private static int levelEndCount = 0;

    public LevelEndScene(BasicAndActivity activity, LevelState state) {
        super(activity);

        // get level result
        levelResult = state;
        levelWon = (levelResult.health > 0);
    }

    // list of all available buttons
    private ButtonGroup buttons = new ButtonGroup();

    // hashmap of all loaded textures
    private HashMap<String, TextureRegion> textures = new HashMap<String, TextureRegion>();

    /**
     * Textures are keyed by file name only, not by base path, so two assets with the same file
     * name from different folders would share one key and the later load would replace the
     * earlier. The name is resolved against the static base path current at the time of the call.
     */
    private void loadTexture(String name) {
        textures.put(name, BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, activity, name));
    }

    /**
     * Loads either the restart or the next-level button and either the destroyed or the survived
     * banner, depending on levelWon; loadAssets picks the same ones by the same flag, so the map
     * holds every key it asks for.
     */
    @Override
    public void loadScene() throws IOException, ITextureAtlasBuilder.TextureAtlasBuilderException {
        // set texture atlas
        textureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // list of textures to be loaded
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/menu/");
        loadTexture("btexit.png");
        if (!levelWon) {
            loadTexture("btrestart.png");
        } else {
            loadTexture("btnextlevel.png");
        }
        loadTexture("pausebg.png");
        loadTexture("textgameend.png");
        if (!levelWon) {
            loadTexture("vehicledestroyed.png");
        } else {
            loadTexture("levelsurvived.png");
        }
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
        loadTexture("menu_bg.png");

        // icons
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/icon/");
        loadTexture("enemy_icon.png");
        loadTexture("resource_icon.png");
        loadTexture("time_icon.png");
        loadTexture("unlockavailable_icon.png");

        // fill texture atlas
        textureAtlas.build(new BlackPawnTextureAtlasBuilder(5, 5, 5));
        // build packs all queued regions with 5 pixel spacing and padding, and load must follow
        // it.
        textureAtlas.load();

        // load font
        font = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 512, 512,
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC), 26, Color.WHITE_ARGB_PACKED_INT);
        font.load(); // preload
    }

    /**
     * The null checks allow this to run when loadScene failed part way; clearing the map means the
     * next loadScene fills it afresh.
     */
    @Override
    public void unloadScene() {
        // unlock texture atlases
        if (textureAtlas != null) {
            textureAtlas.unload();
        }
        textureAtlas = null;

        // release preloaded font
        if (font != null) {
            font.unload();
        }
        font = null;

        // clear textures
        textures.clear();
    }

    /**
     * loadScene must run first: every sprite reads its region from the textures map, and a missing
     * key would give a null region.
     */
    @Override
    public void loadAssets() {
        // general ui elements
        menuBackground = new Sprite(400, 240, textures.get("menu_bg.png"), vboManager);

        // dimming background
        dimmer = new Rectangle(
                BasicAndActivity.CameraConfig.cameraWidth / 2f,
                BasicAndActivity.CameraConfig.cameraHeight/ 2f,
                BasicAndActivity.CameraConfig.cameraWidth,
                BasicAndActivity.CameraConfig.cameraHeight,
                vboManager);
        dimmer.setColor(Color.BLACK);
        // A 55 percent black layer at z 35 darkens the menu background behind the result panel.
        dimmer.setAlpha(0.55f);
        dimmer.setZIndex(35);

        // setup background
        pauseBackground = new Sprite(
                BasicAndActivity.CameraConfig.cameraWidth / 2f,
                BasicAndActivity.CameraConfig.cameraHeight/ 2f,
                textures.get("pausebg.png"), vboManager);
        pauseBackground.setZIndex(40);
        gameEndTitle = new Sprite(235, 345, textures.get("textgameend.png"), vboManager);
        gameEndTitle.setAnchorCenter(0, 0);
        gameEndTitle.setZIndex(41);
        resultBanner = new Sprite(210, 250, (levelWon ? textures.get("levelsurvived.png") : textures.get("vehicledestroyed.png")), vboManager);
        resultBanner.setZIndex(41);
        resultBanner.setAnchorCenter(0, 0);

        //setup stats text
        final StringBuilder text = new StringBuilder();
        // The seconds are printed with two decimals, e.g. 12.345 becomes
        // "12.35".
        text.append(String.format("Time required: %.2f seconds", (levelResult.seconds)));
        // A bonus suffix is added only for a positive bonus. Example: seconds 8.5, timeBonus 2,
        // not already played, won with 3 resources, 4 enemies shot and killBonus 0 give "Time
        // required: 8.50 seconds >>> 2 bonus res.", then "Resources collected: 3 resources", then
        // "Enemys shot: 4 enemys".
        if (levelResult.timeBonus > 0) {
            text.append(String.format(" >>> %d bonus res.", levelResult.timeBonus));
        }
        text.append("\n");
        // For a level already played, no resource count is shown, whether the level was won or
        // lost.
        if (levelResult.alreadyPlayed) {
            text.append("Level already played!\n");
        } else {
            // did the player collect the resource?
            if (levelWon) {
                text.append(String.format("Resources collected: %d resources%n", levelResult.resourcesCollected));
            } else {
                text.append("Resource collected: -destroyed-\n");
            }
        }
        text.append(String.format("Enemys shot: %d enemys", levelResult.enemiesShot));
        if (levelResult.killBonus > 0) {
            text.append(String.format(" >>> %d bonus res.", levelResult.killBonus));
        }
        text.append("\n");

        statsText = new Text(430, 180, font, text.toString(), vboManager);
        statsText.setZIndex(55);

        // Both buttons start 600 units right of where they come to rest; slideButtonsIn moves them
        // to x 580 and x 355.
        exitButton = new Sprite(1180, 76, textures.get("btexit.png"), vboManager);
        exitButton.setZIndex(45);
        nextButton = new Sprite(955, 111, (levelWon ? textures.get("btnextlevel.png") : textures.get("btrestart.png")), vboManager);
        nextButton.setZIndex(45);
        if (levelWon) {
            // The icon appears only after a win, and only when the activity's context, cast to
            // CampaignProgress, reports an affordable upgrade.
            if (((CampaignProgress) activity.getContext()).canAffordUpgrade()) {
                Sprite availableIcon = new Sprite(115, 380, textures.get("unlockavailable_icon.png"), vboManager);
                availableIcon.setZIndex(100);
                attachChild(availableIcon);

                // The pulse scales from 1.0 to 1.1 and back, 0.6 s per cycle, and repeats for as
                // long as the icon exists.
                availableIcon.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.3f, 1.0f, 1.1f),
                                new ScaleModifier(0.3f, 1.1f, 1.0f))));
            }
        }

        // The icons are attached here and sorted with the rest in attachChildren; z-index 100 puts
        // them above the panel at 40 and the stats text at 55.
        Sprite enemyIcon = new Sprite(138, 165, textures.get("enemy_icon.png"), vboManager);
        enemyIcon.setZIndex(100);
        attachChild(enemyIcon);

        Sprite timeIcon = new Sprite(138, 225, textures.get("time_icon.png"), vboManager);
        timeIcon.setZIndex(100);
        attachChild(timeIcon);

        Sprite resourceIcon = new Sprite(138, 195, textures.get("resource_icon.png"), vboManager);
        resourceIcon.setZIndex(100);
        attachChild(resourceIcon);

        // attach buttons
        final Button2 exitButtonAction = new Button2(exitButton,
                new Action() {
                    @Override
                    public void perform() {
                        // go back to the main menu
                        controller.showScene(2);
                    }
                }
        );
        final Button2 restartAction = new Button2(nextButton,
                new Action() {
                    @Override
                    public void perform() {
                        // switch to next or same level
                        ((SceneSwitcher) controller).showLevel(levelWon ? levelResult.levelIndex + 1 : levelResult.levelIndex);
                    }
                }
        );

        // set up the scene
        attachChildren();

        // handle buttons
        buttons.add(restartAction).add(exitButtonAction);
        // Making the group the child scene is what routes taps to the two buttons.
        setChildScene(buttons);

        // gen params
        Map<String, String> params = new HashMap<String, String>();
        // Won, time and level index are sent as strings under the event name LevelEnd.
        params.put("won", levelWon ? "true" : "false");
        params.put("time", Float.toString(levelResult.seconds));
        params.put("level", Integer.toString(levelResult.levelIndex));

        // send to parse
        ParseAnalytics.trackEvent("LevelEnd", params);

        // show an ad every getAdPeriod() times a level is completed
        MainActivity mainActivity = (MainActivity) activity;
        // levelEndCount is static, so it counts across all instances. Because of the
        // post-increment, an ad is tried on the first level end and then every getAdPeriod() ends
        // after it; with a period of 3 that is the 1st, 4th and 7th. The counter advances even
        // when no ad is ready.
        if ((levelEndCount++ % mainActivity.getAdPeriod()) == 0) {
            // try network
            if ((mainActivity.rollNetworkChance()) && (InterstitialAd.isAvailable())) {
                // The interstitial is used only when rollNetworkChance() picks it and one is
                // available; otherwise startAppAd is tried if it is ready.
                InterstitialAd.display(mainActivity);
            } // if network fails or startapp was chosen, show start app
            else if (mainActivity.startAppAd.isReady()){
                mainActivity.startAppAd.showAd();
                // load more ads
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // After an ad is shown, the next one is requested on the UI thread.
                        mainActivity.startAppAd.loadAd();
                    }
                });
            }
        }
    }

    /**
     * Each button moves 600 units left from its current x over 0.2 s with cubic ease-out, so a
     * second call would move them a further 600.
     */
    private void slideButtonsIn() {
        // slide the buttons into view
        exitButton.registerEntityModifier(new MoveXModifier(0.2f, exitButton.getX(), exitButton.getX() - 600, EaseCubicOut.getInstance()));
        nextButton.registerEntityModifier(new MoveXModifier(0.2f, nextButton.getX(), nextButton.getX() - 600, EaseCubicOut.getInstance()));
    };

    /**
     * Attach all scene objects and sort them by z-index
     */
    private void attachChildren() {
        // The slide is registered before the buttons are attached, and it advances only once the
        // attached buttons are updated with the scene.
        slideButtonsIn();

        attachChild(menuBackground);

        attachChild(dimmer);
        attachChild(pauseBackground);
        attachChild(gameEndTitle);
        attachChild(resultBanner);
        attachChild(exitButton);
        attachChild(nextButton);
        attachChild(statsText);
        // sortChildren orders by z-index everything attached so far, including the icons attached
        // in loadAssets.
        sortChildren();
    }

    /**
     * Back goes straight to the main menu (scene 2) and returns true so the key is not handled
     * further.
     */
    @Override
    public boolean isBackConsumed() {
        // back means quit to main menu
        controller.showScene(2);
        return true;
    }
}
