/*
 * Builds a level from SVG parser callbacks. Each path whose id starts with "terrain" becomes a
 * textured triangle-strip mesh. Each rect is turned, according to its id, into the rover, a
 * building, an enemy trigger or a stone, and is then removed from the document. Stones are only
 * queued into one sprite batch, which initBatch submits and attaches to the scene, so initBatch
 * belongs after parsing. Images are ignored, and the scene supplies textures, the physics world
 * and the spawner.
 */
package massive.sf.marsescape.entities;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.HashMap;
import java.util.List;

import massive.sf.andengine.BasicAndActivity;
import massive.sf.marsescape.CampaignProgress;
import massive.sf.marsescape.ResourceScene;
import massive.sf.marsescape.entities.buildings.RepairUnit;
import massive.sf.marsescape.entities.buildings.ResourceUnit;
import massive.sf.marsescape.entities.buildings.RocketUnit;
import massive.sf.marsescape.entities.buildings.Station;
import massive.sf.marsescape.entities.buildings.WingedResourceUnit;
import massive.sf.marsescape.enemy.EnemyDefinition;
import massive.sf.marsescape.entities.rovers.Buggy;
import massive.sf.marsescape.entities.rovers.FourWheelVehicle;
import massive.sf.marsescape.entities.rovers.SevenWheelVehicle;
import massive.sf.marsescape.entities.rovers.ThreeWheelVehicle;
import massive.sf.marsescape.entities.rovers.Vehicle;
import massive.sf.marsescape.entities.rovers.VehicleTextures;
import massive.sf.marsescape.enemy2.EnemyTextures;
import massive.sf.marsescape.scene.GameScene;

import org.andengine.entity.primitive.TexturedMesh;
import org.andengine.extension.svg.ISVGHandler;
import org.andengine.extension.svg.SVGDoc;
import org.andengine.extension.svg.node.PathNode;
import org.andengine.extension.svg.node.RectNode;
import org.andengine.extension.svg.util.constants.SVGConstants;
import org.andengine.extension.svg.util.transform.TransformDoc;
import org.andengine.opengl.texture.region.TextureRegion;
import org.xml.sax.Attributes;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;

public class SvgLevelLoader implements ISVGHandler, SVGConstants {

	private GameScene scene;
	private BasicAndActivity activity;
	/**
	 * One static batch for all stones on the game atlas. Rect callbacks only queue draws into it
	 * until initBatch submits it.
	 */
	private final RegionSpriteBatch stoneBatch;

	public SvgLevelLoader(GameScene scene){
		this.scene = scene;
		this.activity = scene.getActivity();
		stoneBatch = new RegionSpriteBatch(scene.getVertexBufferObjectManager(), scene.getGameAtlas() , 200, DrawType.STATIC);
	}

	@Override
	public void onSVGImage(SVGDoc pSvgDocument, Attributes pAttributes,
			TransformDoc pSvgImageTransformation) {
		// DO nothing because we just need rects and paths in this loader
	}

	@Override
	public void onSVGPath(SVGDoc pSvgDocument, PathNode pSvgPathNode,
			Attributes pAttributes) {
		String id = SAXUtils.getAttribute(pAttributes, "id",
				"");
		if (id.startsWith("terrain")) {
			List<Vector2> vertices = pSvgPathNode.getSvgPath()
					.getVerticesList();
			// Each path point yields two mesh vertices of five floats each, a top one and a bottom
			// one. The third float stays 0 and the last two are texture u and v. Four path points
			// therefore give 40 floats, and the mesh is told 40 / 5 = 8 vertices.
			float points[] = new float[vertices.size() * 2 * 5];
			TextureRegion texture = scene.getTextures().get("mars.png");


			final IEntity aabb = pSvgPathNode.getSvgPath().getAABB();
			
			// The mesh sits at the box's left edge, its x minus half its width, and path x values
			// are used unchanged inside the mesh.
			float posX = aabb.getX() - (aabb.getWidth()/2);

			// For every vertex calculate u,v,x,y (using the path points as the
			// texture coordinates)
			for (int i = 0; i < vertices.size(); i++) {
				Vector2 vertice = vertices.get(i);
				points[i * 10] = vertice.x;
				// The top vertex shifts the path y by the box's y less half its height. A point at
				// y 40 in a box at y 700 with height 200 lands at 640.
				points[i * 10 + 1] = vertice.y + aabb.getY() - aabb.getHeight()/2;
				points[i * 10 + 2] = 0.0f;
				// u repeats the texture every 512 units of x, so x 1280 gives u 2.5. Top vertices
				// take v 0 and bottom vertices take v 1.
				points[i * 10 + 3] = vertice.x / 512f; //u
				points[i * 10 + 4] = 0.0f; //v
				points[i * 10 + 5] = vertice.x; 
				// The bottom vertex is 600 below the top one, clamped at 0. The 640 above gives
				// 40, while a top at 500 gives 0.
				if (vertice.y + aabb.getY() - aabb.getHeight()/2 > 600 ){
					points[i * 10 + 6] = vertice.y + aabb.getY() - aabb.getHeight()/2 - 600;
				} else {
					points[i * 10 + 6] = 0.0f;
				}
				points[i * 10 + 7] = 0.0f;
				points[i * 10 + 8] = vertice.x / 512f;
				points[i * 10 + 9] = 1;
			}

			final TexturedMesh terrain = new TexturedMesh(
					posX,
					0,
					points,
					points.length / 5,
					TexturedMesh.DrawMode.TRIANGLE_STRIP, texture,
					scene.getVertexBufferObjectManager()) {
				
				// culled when the terrain lies completely outside the 800 px wide view
				@Override
				public boolean isCulled(Camera pCamera) {

					// The left edge is the mesh x and the right edge is x plus the rotation-centre
					// x. The mesh is culled when its left edge is past the camera width or its
					// right edge is below 0.
					final float[] cameraSceneLeft = pCamera.getCameraSceneCoordinatesFromSceneCoordinates(this.getX(), 0);
					final float[] cameraSceneRight = pCamera.getCameraSceneCoordinatesFromSceneCoordinates(
							this.getX() + getRotationCenterX(), 0);

					return cameraSceneLeft[0] > BasicAndActivity.CameraConfig.cameraWidth
							|| cameraSceneRight[0] < 0;

				};
			};

			terrain.setScale(1);
			// The rotation centre x holds the last path point's x, and isCulled reads it as the
			// right extent, so changing it changes culling.
			terrain.setRotationCenterX(vertices.get(vertices.size()-1).x);
			terrain.setZIndex(100);
			terrain.setCullingEnabled(true);
			pSvgDocument.attachChild(terrain);

		}
	}

	@Override
	public void onSVGRect(final SVGDoc doc, RectNode rect,
			Attributes pAttributes) {
		
		try{
			// The id picks what is built. The tests run in order, so an id that matches an earlier
			// prefix never reaches a later branch.
			String id = SAXUtils.getAttribute(pAttributes, "id", "");
			HashMap<String, TextureRegion> textures = scene.getTextures();
		    
		    // Rects the document cannot resolve by id are logged and skipped without removing
		    // anything.
		    if (doc.getElement(id) == null) {
		        Debug.e(id + " ist null?");
		        return;
		    }
		    IEntity rectF = doc.getElement(id)
		            .getShape();
	        
	        float offsetX = rectF.getX();
	        float ySvg = rectF.getY();
	        // offsetY is the rect's bottom edge (its centre less half its height); the rover and
	        // stones use the centre y instead.
	        float offsetY = ySvg
	                - (rectF.getHeight() * 0.5f);
	        
	        // The rover and stones are placed at the rect's centre y, the other branches at
	        // offsetY.
	        if (id.equals("rover") ) {
	            Vehicle vehicle = createRover(offsetX, ySvg, textures); 
	            vehicle.initEntity();
	            scene.setVehicle(vehicle);
	        } else if (id.equals("station")){
	            new Station(offsetX, offsetY, 1.3f, 
	            	scene, scene.getPhysicsWorld(), 
			    new Station.TexturePair( 
				    textures.get("station.png"),  
				    textures.get("weapon3.png")), 
			    new EnemyTextures(
				    textures.get("rover3weapon.png"), 
				    textures.get("bullet.png"), 
				    textures.get("flare.png"))).initEntity();
	        } else if (id.startsWith("resourceextractor")) {
	            // Extractors and pumps use scale 0.5, repair and rocket units scale 1. All of them
	            // get the scene's spawner.
	            new ResourceUnit(offsetX, 
	        	offsetY, 0.5f, 
	        	textures.get("resourcer_main.png"), scene, 
	        	scene.getPhysicsWorld(), 
	        	scene.getSpawner()).initEntity();
            } else if (id.startsWith("resourcepump")) {
                new WingedResourceUnit(offsetX, 
                	offsetY, 0.5f, 
                	textures.get("resourcer_main.png"), 
                	textures.get("resourcer_wing.png"), scene,
                	scene.getPhysicsWorld(), scene.getSpawner()).initEntity();
            } else if (id.startsWith("repairstation")) {
                new RepairUnit(offsetX, offsetY,
                    1f, textures.get("repairstation.png"), scene,
                    scene.getPhysicsWorld(),
                    scene.getSpawner()).initEntity();
            } else if (id.startsWith("rocketsupply")) {
                new RocketUnit(offsetX, offsetY,
                    1f, textures.get("rocketsupply.png"), scene,
                    scene.getPhysicsWorld(),
                    scene.getSpawner()).initEntity();
            } else if (id.startsWith("enemy1")) {
                EnemyDefinition shipClass = EnemyDefinition.createShip1(scene);
                
                // Enemy rects become static sensor boxes sized like the rect. Their user data is
                // an EnemyContactListener, whose onHit spawns the ship for this definition.
                FixtureDef res = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.1f, true );
                
                Body b = PhysicsFactory.createBoxBody(scene.getPhysicsWorld(), rectF, 
                	BodyDef.BodyType.StaticBody, res);
                b.setUserData(new EnemyContactListener(shipClass, scene));
           } else if (id.startsWith("enemy2")) {
                EnemyDefinition shipClass = EnemyDefinition.createShip2(scene);
                
                FixtureDef res = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.1f, true );
                
                Body b = PhysicsFactory.createBoxBody(scene.getPhysicsWorld(), rectF, 
                        BodyDef.BodyType.StaticBody, res);
                b.setUserData(new EnemyContactListener(shipClass, scene));
            } else if (id.startsWith("enemy3")) {
                EnemyDefinition shipClass = EnemyDefinition.createShip3(scene);
                
                FixtureDef res = PhysicsFactory.createFixtureDef(0.1f, 0.1f, 0.1f, true );
                
                Body b = PhysicsFactory.createBoxBody(scene.getPhysicsWorld(), rectF, 
                        BodyDef.BodyType.StaticBody, res);
                b.setUserData(new EnemyContactListener(shipClass, scene));
            } else if (id.startsWith("stone1")) {
                TextureRegion texture = textures.get("stone1.png");
                // A stone is queued at its texture's own size, so the rect's size is ignored.
                float width = texture.getWidth(); 
                float height = texture.getHeight();
                stoneBatch.draw(texture, offsetX, ySvg, width, height);
            } else if (id.startsWith("stone2")) {
                TextureRegion texture = textures.get("stone2.png");
                float width = texture.getWidth(); 
                float height = texture.getHeight();
                stoneBatch.draw(texture, offsetX, ySvg, width, height);
            }
	        // Reached for every resolved rect, including ids that match no branch.
	        doc.removeIEntity(rectF);
		}catch (Exception e){
		    // Any failure in a branch is logged. The rect then stays in the document and the
		    // callback returns normally.
		    Debug.e(e);
		}
	}

	/**
	 * Builds the rover chosen in campaign progress, numbered 1 to 4. Each rover has its own
	 * textures, stats from progress and name, and all share scale 0.4, one fixture setting and the
	 * loader's rover shapes. Any other choice returns null, so the caller's initEntity throws and
	 * onSVGRect logs the failure.
	 */
	private Vehicle createRover(float offsetX, float ySvg, HashMap<String, TextureRegion> textures ){
		CampaignProgress progress = (CampaignProgress) activity.getContext();
	        Vehicle vehicle = null;
		switch(((CampaignProgress) activity.getContext()).getSelectedRover()){
	        case 1:
		    {
	        	VehicleTextures roverTextures = new VehicleTextures( 
	        		textures.get("rover1.png"), 
				textures.get("rover1wheel.png"), 
				textures.get("rover1weapon.png"),
				textures.get("bullet.png"),
				textures.get("flare.png"));
	        	vehicle = new Buggy(offsetX, ySvg, 0.4f, 
	        		roverTextures, 
        			progress.getRover1(),
        			((ResourceScene)scene.getLoader()).roverShapes,
        			"Rover1", PhysicsFactory.createFixtureDef( 0.7f, 0.3f, 0.7f),
        			scene, scene.getPhysicsWorld());
	        	break;
		    }
	        case 2:
		    {
		    VehicleTextures roverTextures = new VehicleTextures( 
				textures.get("rover2.png"), 
				textures.get("rover2wheel.png"), 
				textures.get("rover2weapon.png"),
				textures.get("bullet.png"),
				textures.get("flare.png"));
			vehicle = new ThreeWheelVehicle(offsetX, ySvg, 0.4f, 
				roverTextures, 
				progress.getRover2(),
				((ResourceScene)scene.getLoader()).roverShapes,
				"Rover2", PhysicsFactory.createFixtureDef( 0.7f, 0.3f, 0.7f),
				scene, scene.getPhysicsWorld());
		    break;
		    }
	        case 3:
		    {
		    VehicleTextures roverTextures = new VehicleTextures( 
				textures.get("rover3.png"), 
				textures.get("rover3wheel.png"), 
				textures.get("rover3weapon.png"),
				textures.get("bullet.png"),
				textures.get("flare.png"));
			vehicle = new FourWheelVehicle(offsetX, ySvg, 0.4f, 
				roverTextures, 
				progress.getRover3(),
				((ResourceScene)scene.getLoader()).roverShapes,
				"Rover3", PhysicsFactory.createFixtureDef( 0.7f, 0.3f, 0.7f),
				scene, scene.getPhysicsWorld());
		    break;
		    }
	        // Only this rover uses the blue bullet texture.
	        case 4:
		    {
		    VehicleTextures roverTextures = new VehicleTextures( 
				textures.get("rover4.png"), 
				textures.get("rover4wheel.png"), 
				textures.get("rover4weapon.png"),
				textures.get("bulletblue.png"),
				textures.get("flare.png"));
			vehicle = new SevenWheelVehicle(offsetX, ySvg, 0.4f, 
				roverTextures, 
				progress.getRover4(),
				((ResourceScene)scene.getLoader()).roverShapes,
				"Rover4", PhysicsFactory.createFixtureDef( 0.7f, 0.3f, 0.7f),
				scene, scene.getPhysicsWorld());
		    break;
		    }
		}
		return vehicle;
	}
	
	/**
	 * Call after parsing, because submit sends the stone draws queued by onSVGRect. The batch gets
	 * z-index 500, higher than the terrain's 100.
	 */
	public void initBatch(){
	    stoneBatch.submit();
	    stoneBatch.setZIndex(500);
	    scene.attachChild(stoneBatch);
	}
}
