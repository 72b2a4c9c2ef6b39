/*
 * Entry activity of the game: it builds the splash scene, starts the ad and Parse SDKs, and
 * supplies the loader, scene controller and CampaignProgress through the base class's create
 * hooks. Three background Parse queries may replace the default ad weights and ad period, and each
 * callback writes only when no error came back. rollNetworkChance and getAdPeriod read those
 * values, and resume and pause are passed on to the scene controller.
 */
package massive.sf.marsescape;

import android.os.Vibrator;

import com.heyzap.sdk.ads.HeyzapAds;
import com.parse.GetCallback;
import com.parse.Parse;
import com.parse.ParseAnalytics;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.startapp.android.publish.StartAppAd;

import java.io.IOException;
import java.util.Random;

import massive.sf.andengine.ActivityHolder;
import massive.sf.andengine.BasicAndActivity;
import massive.sf.andengine.Loader;
import massive.sf.andengine.SceneController;
import massive.sf.marsescape.scene.SplashScene;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/**
 * 
 * Main program entry point
 *
 */

public class MainActivity extends BasicAndActivity {
	public StartAppAd startAppAd = new StartAppAd(this);
	private final String keyNetworkA = "aUmcZuJpyX";
	private final String keyNetworkB = "8u0p7QL0eP";
	private final String keyAdPeriod = "vDCm2blhZe";
	/**
	 * Relative weights for the two ad networks; with the defaults 2 and 8, rollNetworkChance
	 * returns true about one time in five. networkTotal has to equal their sum, so each weight
	 * callback recomputes it.
	 */
	private int networkPortionA = 2;
	private int networkPortionB = 8;
	private int adPeriod = 2;
	private int networkTotal = networkPortionA + networkPortionB;
	private Vibrator vibrator;

	@Override
	protected Scene onCreateScene() {
		// The vibrator is fetched here because vibrate() uses it with no null check. That makes
		// vibrate() valid only once onCreateScene has run.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		// If loadScene throws, the stack trace is printed and setup still goes on to loadAssets
		// and the SDK calls.
		SplashScene splashScene = new SplashScene(this);
		try {
			splashScene.loadScene();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		splashScene.loadAssets();
		HeyzapAds.start(this);

		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		
		Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", 
				"YOUR_PARSE_CLIENT_KEY");
		
		// Each query fetches one object by id. On success the portion is replaced and networkTotal
		// is recomputed from both current portions, so the two callbacks may finish in either
		// order.
		ParseQuery.getQuery("AdSettings").getInBackground(keyNetworkA, new GetCallback<ParseObject>(){
			@Override
			public void done(ParseObject object, ParseException e) {
				if (e==null) {
					networkPortionA = object.getInt("NetworkPortion");
					networkTotal = networkPortionA + networkPortionB;
				}
			}
		});
		ParseQuery.getQuery("AdSettings").getInBackground(keyNetworkB, new GetCallback<ParseObject>(){
			@Override
			public void done(ParseObject object, ParseException e) {
				if (e==null) {
					networkPortionB = object.getInt("NetworkPortion");
					networkTotal = networkPortionA + networkPortionB;
				}
			}
		});
		ParseQuery.getQuery("AdFrequencies").getInBackground(keyAdPeriod, new GetCallback<ParseObject>(){
			@Override
			public void done(ParseObject object, ParseException e) {
				if (e==null) {
					adPeriod = object.getInt("AdPeriod");
				}
			}
		});

		ParseAnalytics.trackAppOpened(getIntent());
		return splashScene;
	}	
	
	@Override
	protected Loader createLoader() {
		return new ResourceScene();
	}

	@Override
	protected SceneController createController() {
		return new SceneSwitcher(this);
	}

	@Override
	protected ActivityHolder createContext() {
		return new CampaignProgress(this);
	}
	
	public void vibrate(long duration) {
		vibrator.vibrate(duration);
	}
	
	@Override
	protected synchronized void onResume() {
		super.onResume();
		if (controller != null) {
			controller.enterScene();
		}
		startAppAd.onResume();
	}
 
	@Override
	protected void onPause() {
		super.onPause();
		if (controller != null) {
			controller.exitScene();
		}
	}
	
	/**
	 * Fills an array with networkPortionA ones followed by networkPortionB twos and picks a random
	 * slot, so the chance of true is A / (A + B). With 2 and 8, slots 0–1 hold 1 and slots 2–9
	 * hold 2, giving 2 in 10. A total of zero makes nextInt throw.
	 */
	public boolean rollNetworkChance() {
		Random rnd = new Random();
		int index;
		boolean flag = false;
		int[] array = new int[networkTotal];
		for (index = 0; index < networkPortionA; index++) {
			array[index] = 1;
		}
		for (int i = index; i < networkPortionB + index; i++) {
			array[i] = 2;
		}
		if (array[rnd.nextInt(networkTotal)] == 1) {
			flag = true;
		}
		return flag;
	}
	
	public int getAdPeriod() {
		return adPeriod;
	}

}
