package massive.sf.marsescape.scene.util;

import android.graphics.PointF;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import massive.sf.andengine.BasicAndActivity;

/**
 * Marker positions of one station map, read from an asset text file with one entry per line:
 * "start x y", "label x y", "description x y" and one "level x y" per level in play order. Blank
 * lines and lines starting with # are skipped; coordinates are scene pixels, y up.
 */
public class LevelConfig {

	private final BasicAndActivity activity;
	private final String fileName;
	private PointF startPosition, labelPosition, descriptionPosition;
	private final ArrayList<PointF> levelPoints = new ArrayList<PointF>();

	public LevelConfig(BasicAndActivity activity, String fileName) {
		this.activity = activity;
		this.fileName = fileName;
	}

	public void load() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open(fileName)));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				// Trimming first keeps leading spaces from giving an empty first field; a blank
				// line still splits to one empty field.
				String[] fields = line.trim().split("\\s+");
				if (fields[0].length() == 0 || fields[0].startsWith("#")) continue;
				// Every other line needs two numbers after its keyword, or this throws. Lines with
				// unknown keywords are parsed, then dropped.
				PointF point = new PointF(Float.parseFloat(fields[1]), Float.parseFloat(fields[2]));
				// A repeated start, label or description keeps the last one; every level line
				// counts, in file order.
				if (fields[0].equals("start")) startPosition = point;
				else if (fields[0].equals("label")) labelPosition = point;
				else if (fields[0].equals("description")) descriptionPosition = point;
				else if (fields[0].equals("level")) levelPoints.add(point);
			}
		} finally {
			reader.close();
		}
	}

	/**
	 * All these getters return null or empty until load has run.
	 */
	public PointF getStartPosition() {
		return startPosition;
	}

	/**
	 * This is the live list, so calling load twice appends the levels again.
	 */
	public ArrayList<PointF> getLevelPoints() {
		return levelPoints;
	}

	public PointF getLabelPosition() {
		return labelPosition;
	}

	public PointF getDescriptionPosition() {
		return descriptionPosition;
	}
}
