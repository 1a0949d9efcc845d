/*
 * Gathers a Scene's contents into per-model batches and lists, draws them with a fixed series of
 * OpenGL ES shader passes, then empties every queue. render queues the scene's parts: static
 * entities and entities go to opaque batches, terrains to alpha batches and waters to cutout
 * batches. Sprites are grouped by font, models become labels, and overlays and particles go to
 * their own lists. draw then runs the passes in order: opaque, alpha, overlay, labels, text and
 * particles. The maps and lists are shared state that lives only from queueing to the end of the
 * next draw. Sprite text meshes are built the first time a sprite is queued and stay on the
 * sprite.
 */
package app.loader;

import android.content.Context;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.Matrix;

import app.camera.AtlasCell;
import app.camera.Camera;
import app.camera.Light;
import app.font.Font;
import app.font.FontCharacter;
import app.font.FontLoader;
import app.font.Sprite;
import app.font.TextAlignment;
import app.font.TextLine;
import app.font.TextMesh;
import app.font.Word;
import app.font2.FontCache;
import app.font2.FontShader;
import app.font2.FontShaderHolder;
import e.d.a.shaders.ModelShader;
import e.d.a.shaders.Uniform;
import e.d.a.shaders.Vector2Uniform;
import app.gui.GuiRenderer;
import app.gui.GuiShader;
import app.gui.GuiTexture;
import app.material.Material;
import app.maths.MatrixHelper;
import app.normal.NormalMappingHolder;
import app.normal.NormalMappingShader;
import app.pbr.PbrShader;
import app.pbr.PbrShaderHolder;
import e.d.a.scene.Scene;
import app.shaders.entity.EntityShader;
import e.d.a.shadows.ShadowMapRenderer;
import app.skybox.SkyboxRenderer;
import app.terrain.TerrainShader;
import app.vao.TexturedModel;
import app.water.Placeholder;
import app.water.WallShader;
import app.water.WallShaderProgram;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class that renders the simple scene.
 *
 */
public class SceneRenderer {

	public SkyboxRenderer spriteRenderer;

	/**
	 * Holds the shader used by runTerrainShader for the opaque batches; the pass throws
	 * NullPointerException if this is null.
	 */
	public TerrainShaderHolder programs;
	/**
	 * Supplies the normal mapping shader that draws the alpha batches.
	 */
	public NormalMappingHolder outlineRenderer;
	/**
	 * Supplies the PBR shader that draws the overlay batches.
	 */
	public PbrShaderHolder glowRenderer;
	/**
	 * Supplies the wall shader used by runWallShader for the labels list.
	 */
	public WallShaderProgram labelRenderer;
	/**
	 * Owns the per-font sprite map, the font shader, and the Loader that uploads the text meshes
	 * built in addScene.
	 */
	public FontCache textRenderer;
	/**
	 * Holds the GUI shader and the single quad that is drawn once for each queued particle.
	 */
	public GuiRenderer particleRenderer;

	/**
	 * Provides the shadow map texture bound to unit 5 in draw, and the light matrices that
	 * runWallShader combines into shadow space.
	 */
	public ShadowMapRenderer viewMatrices;
	
	/**
	 * Keyed by TexturedModel so each model's buffers, texture and material uniforms are set once,
	 * and each instance then loads only its transform and atlas offset. Iteration order over a
	 * HashMap is unspecified, so the order in which models are drawn is not fixed.
	 */
	public Map<TexturedModel, List<AtlasCell>> opaqueBatches = new HashMap<TexturedModel, List<AtlasCell>>();
	/**
	 * Filled from the scene's waters by addScene and emptied by draw.
	 */
	public Map<TexturedModel, List<AtlasCell>> cutoutBatches = new HashMap<TexturedModel, List<AtlasCell>>();
	/**
	 * Filled from the scene's terrains and drawn by the normal mapping pass.
	 */
	public Map<TexturedModel, List<AtlasCell>> alphaBatches = new HashMap<TexturedModel, List<AtlasCell>>();
	public Map<TexturedModel, List<AtlasCell>> overlayBatches = new HashMap<TexturedModel, List<AtlasCell>>();

	/**
	 * Receives the scene's overlays in addScene and is emptied at the end of draw.
	 */
	public List<Object> extras = new ArrayList<Object>();
	/**
	 * Receives the scene's models in addScene and is passed to runWallShader.
	 */
	public List<Placeholder> labels = new ArrayList<Placeholder>();
	/**
	 * Filled by render from scene.particles and drawn as screen-space quads; a null entry makes
	 * runParticleShader throw.
	 */
	public List<GuiTexture> particles = new ArrayList<GuiTexture>();

	public static final float[] ZERO_VEC4 = new float[] { 0, 0, 0, 0 };

	/**
	 * Initializes the scene renderer.
	 * 
	 * @param c       - The android context.
	 * @param loader  - The model loader.
	 */
	public SceneRenderer(Context c, Loader loader) {
		// GL calls start here, so construction must happen on a thread that has a current GL
		// context.
		programs = new TerrainShaderHolder(c);
		// This shader instance exists only to assign its sampler units. Sampler uniforms keep
		// their values in the program object after it is unbound, so this setup does not need to
		// be repeated each frame.
		TerrainShader shader = new TerrainShader(c);
		GLES20.glUseProgram(shader.programId);
		// Binds the terrain samplers to texture units 0 to 5
		GLES20.glUniform1i(shader.backgroundTextureLocation, 0);
		GLES20.glUniform1i(shader.rTextureLocation, 1);
		GLES20.glUniform1i(shader.gTextureLocation, 2);
		GLES20.glUniform1i(shader.bTextureLocation, 3);
		GLES20.glUniform1i(shader.blendMapLocation, 4);

		// Unit 5 matches draw, which binds the shadow framebuffer texture to GL_TEXTURE5 before
		// any pass runs.
		GLES20.glUniform1i(shader.shadowMapLocation, 5);
		// Leaves no program in use, so later passes each select their own program.
		GLES20.glUseProgram(0);
		
		labelRenderer = new WallShaderProgram(c);
		spriteRenderer = new SkyboxRenderer(c);
		outlineRenderer = new NormalMappingHolder(c);
		glowRenderer = new PbrShaderHolder(c);
		new EntityShader(c);
		viewMatrices = new ShadowMapRenderer(c);
		particleRenderer = new GuiRenderer(c, loader);
		textRenderer = new FontCache(c, loader);
		
	}

	/**
	 * Appends the cell to its model's list and creates the list on first use. For example, cells A
	 * and B that share model M give {M: [A, B]}. Adding the same cell twice queues it twice.
	 */
	public final void addOpaque(AtlasCell item) {
		TexturedModel tm = item.model;
		List<AtlasCell> batch = opaqueBatches.get(tm);
		if (batch == null) {
			batch = new ArrayList<AtlasCell>();
			opaqueBatches.put(tm, batch);
		}
		batch.add(item);
	}

	public final void addScene(Scene scene) {

		for (AtlasCell entity : scene.staticEntities) {
			addOpaque(entity);
		}

		// Terrain cells use the same lazy list creation, but in alphaBatches.
		for (AtlasCell entity : scene.terrains) {
			TexturedModel tm = entity.model;
			List<AtlasCell> batch = alphaBatches.get(tm);
			if (batch == null) {
				batch = new ArrayList<AtlasCell>();
				alphaBatches.put(tm, batch);
			}
			batch.add(entity);
		}

		for (AtlasCell entity : Collections.<AtlasCell> emptyList()) {
			TexturedModel tm = entity.model;
			List<AtlasCell> batch = overlayBatches.get(tm);
			if (batch == null) {
				batch = new ArrayList<AtlasCell>();
				overlayBatches.put(tm, batch);
			}
			batch.add(entity);
		}

		// The waters list is cast through a raw List, so each element must really be an AtlasCell;
		// otherwise reading it as one throws ClassCastException.
		for (AtlasCell entity : (List<AtlasCell>) (List) scene.waters) {
			TexturedModel tm = entity.model;
			List<AtlasCell> batch = cutoutBatches.get(tm);
			if (batch == null) {
				batch = new ArrayList<AtlasCell>();
				cutoutBatches.put(tm, batch);
			}
			batch.add(entity);
		}
		
		// Each sprite is queued under its font, and its mesh is built only if it has none yet.
		for (Sprite sprite : scene.sprites) {
			Font font = sprite.font;
			// Builds the text mesh once, on the first time the sprite is queued
			if (sprite.mesh == null) {
				FontLoader fontLoader = font.fontLoader;
				// The text is split into words at spaces and newlines. Each glyph widens its word
				// by xAdvance times fontSize; for example, advances 0.5 and 0.25 at fontSize 2
				// give a width of 1.5.
				char[] chars = sprite.text.toCharArray();
				List<TextLine> lines = new ArrayList<TextLine>();
				TextLine line = new TextLine(fontLoader.fontFile.spaceWidth, sprite.fontSize, sprite.maxLineLength);
				Word word = new Word(sprite.fontSize);
				for (char ch : chars) {
					if (ch != ' ' && ch != '\n') {
						// The font's character table must have an entry for every character code
						// in the text other than space and newline.
						FontCharacter character = fontLoader.fontFile.characters.get((int) ch);
						word.characters.add(character);
						word.width = character.xAdvance * word.fontSize + word.width;
					} else {
						// A word that does not fit starts a new line
						if (!line.addWord(word)) {
							lines.add(line);
							line = new TextLine(fontLoader.fontFile.spaceWidth, sprite.fontSize, sprite.maxLineLength);
							line.addWord(word);
						}
						// A newline closes the line after the pending word is placed, so "a\nb"
						// gives two lines and "\n\n" leaves an empty line between them.
						if (ch == '\n') {
							lines.add(line);
							line = new TextLine(fontLoader.fontFile.spaceWidth, sprite.fontSize, sprite.maxLineLength);
						}
						// A new word starts after every separator, so consecutive spaces add empty
						// words to the line.
						word = new Word(sprite.fontSize);
					}
				}
				// Places the last word, because the text need not end with a separator; the
				// lines.add after this always runs, so even empty text yields one line.
				if (!line.addWord(word)) {
					lines.add(line);
					line = new TextLine(fontLoader.fontFile.spaceWidth, sprite.fontSize, sprite.maxLineLength);
					line.addWord(word);
				}
				lines.add(line);
				// Starting at -0.0001 makes the first flip produce +0.0001 for the first glyph.
				fontLoader.zOffset = -0.0001F;
				// Glyphs alternate between two small z offsets and are kept in
				// separate lists for each offset
				List<Float> positiveVertices = new ArrayList<Float>();
				List<Float> negativeVertices = new ArrayList<Float>();
				List<Float> positiveTexCoords = new ArrayList<Float>();
				List<Float> negativeTexCoords = new ArrayList<Float>();
				double cursorY = 0.0;
				for (TextLine textLine : lines) {
					TextAlignment alignment = sprite.alignment;
					double cursorX;
					if (alignment == TextAlignment.CENTER) {
						// CENTER splits the spare width evenly and RIGHT uses all of it. With
						// maxLineWidth 10 and currentLineWidth 6, CENTER starts at 2 and RIGHT
						// starts at 4.
						cursorX = (textLine.maxLineWidth - textLine.currentLineWidth) * 0.5;
					} else if (alignment == TextAlignment.RIGHT) {
						cursorX = textLine.maxLineWidth - textLine.currentLineWidth;
					} else {
						cursorX = 0.0;
					}
					for (Word lineWord : textLine.words) {
						for (FontCharacter character : lineWord.characters) {
							// Flips the shared offset before each glyph, so glyphs alternate
							// +0.0001, -0.0001 and so on, and each goes into the list matching its
							// sign.
							float z = fontLoader.zOffset *= -1.0F;
							double fontSize = sprite.fontSize;
							List<Float> vertices;
							if (z > 0.0F) {
								vertices = positiveVertices;
							} else {
								vertices = negativeVertices;
							}
							// y grows downward in layout space and is negated for the vertices.
							// Each glyph is two triangles, (left,top), (left,bottom),
							// (right,bottom) and (right,bottom), (right,top), (left,top), which is
							// 18 floats.
							double x = character.xOffset * fontSize + cursorX;
							double y = character.yOffset * fontSize + cursorY;
							double maxX = character.sizeX * fontSize + x;
							float left = (float) x;
							float top = (float) -y;
							float bottom = (float) -(character.sizeY * fontSize + y);
							float right = (float) maxX;
							vertices.add(left);
							vertices.add(top);
							vertices.add(fontLoader.zOffset);
							vertices.add(left);
							vertices.add(bottom);
							vertices.add(fontLoader.zOffset);
							vertices.add(right);
							vertices.add(bottom);
							vertices.add(fontLoader.zOffset);
							vertices.add(right);
							vertices.add(bottom);
							vertices.add(fontLoader.zOffset);
							vertices.add(right);
							vertices.add(top);
							vertices.add(fontLoader.zOffset);
							vertices.add(left);
							vertices.add(top);
							vertices.add(fontLoader.zOffset);
							// The texture coordinates follow the same six-vertex order with two
							// floats each, 12 per glyph, so each vertex pairs with its coordinate.
							List<Float> texCoords;
							if (fontLoader.zOffset > 0.0F) {
								texCoords = positiveTexCoords;
							} else {
								texCoords = negativeTexCoords;
							}
							float u0 = (float) character.xTextureCoord;
							float v0 = (float) character.yTextureCoord;
							float v1 = (float) character.yMaxTextureCoord;
							float u1 = (float) character.xMaxTextureCoord;
							texCoords.add(u0);
							texCoords.add(v0);
							texCoords.add(u0);
							texCoords.add(v1);
							texCoords.add(u1);
							texCoords.add(v1);
							texCoords.add(u1);
							texCoords.add(v1);
							texCoords.add(u1);
							texCoords.add(v0);
							texCoords.add(u0);
							texCoords.add(v0);
							// Moves the cursor past the glyph by its scaled advance.
							cursorX = character.xAdvance * fontSize + cursorX;
						}
						double spaceWidth = fontLoader.fontFile.spaceWidth;
						double fontSize = sprite.fontSize;
						// Adds one scaled space after every word, including the last word on a
						// line.
						cursorX = spaceWidth * fontSize + cursorX;
					}
					double fontSize = sprite.fontSize;
					// Each line moves down by fontSize * 0.03; at fontSize 2 the second line
					// starts 0.06 lower.
					cursorY = fontSize * 0.03 + cursorY;
				}
				// Vertex and texture coordinate lists are merged with the same
				// positive-then-negative argument order.
				float[] vertexData = fontLoader.mergeFloatLists(positiveVertices, negativeVertices);
				float[] texCoordData = fontLoader.mergeFloatLists(positiveTexCoords, negativeTexCoords);
				Loader meshLoader = textRenderer.loader;
				// Three floats make one vertex. Two glyphs give 36 floats, which is 12 vertices,
				// the count that runFontShader passes to glDrawArrays.
				sprite.mesh = new TextMesh(vertexData.length / 3, meshLoader.storeFloatData(vertexData),
						meshLoader.storeFloatData(texCoordData));
			}
			// Grouping by font lets runFontShader bind each font texture once for all its sprites.
			List<Sprite> batch = textRenderer.glyphMap.get(font);
			if (batch == null) {
				batch = new ArrayList<Sprite>();
				textRenderer.glyphMap.put(font, batch);
			}
			batch.add(sprite);
		}
		
		extras.addAll(scene.overlays);
		labels.addAll(scene.models);
			
	}

	/**
	 * Render everything on the scene.
	 * 
	 * @param scene        - The scene's contents.
	 * @param camera       - The camera's properties.
	 * @param clippingPlane - The culling plane.
	 */
	public final void draw(Scene scene, Camera camera, float[] clippingPlane) {

		// The clear colour array is read at indices 0 to 3, so it needs four entries.
		float[] skyColour = scene.getClearColor();
		
		// The text and particle passes turn depth testing off while they run and switch it back on
		// afterwards.
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		enableCulling();
		// glClear uses the clear colour set before it, so the sky colour is set first.
		GLES20.glClearColor(skyColour[0], skyColour[1],
							skyColour[2], skyColour[3]);
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		// The shadow map stays bound on unit 5 for all the passes, matching the sampler set in the
		// constructor.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
		GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, viewMatrices.shadowFbo.textureId);
		
		// The passes run in this order. Text and particles, drawn last with depth testing off,
		// appear over everything drawn before them.
		runTerrainShader(opaqueBatches, scene.lights, clippingPlane, camera, scene.getClearColor());
		runNormalMappingShader(alphaBatches, scene.lights, clippingPlane, camera, scene.getClearColor());
		runPbrShader(overlayBatches, scene.lights, clippingPlane, camera, scene.getClearColor());
		runWallShader(labels, scene.lights, camera, scene.getClearColor());
		runFontShader(scene.lights, camera);
		runParticleShader();
		
		// Clears every queue, including the font sprite map, so the next render starts empty;
		// built sprite meshes stay on their sprites.
		opaqueBatches.clear();
		cutoutBatches.clear();
		alphaBatches.clear();
		overlayBatches.clear();
		extras.clear();
		labels.clear();
		particles.clear();
		textRenderer.glyphMap.clear();
		
	}
	
	/**
	 * Skips the program switch entirely when there are no batches. Each instance may be nested
	 * under one parent cell.
	 */
	private void runTerrainShader(Map<TexturedModel, List<AtlasCell>> batches,
						    	  List<Light> lights, float[] clippingPlane,
						    	  Camera camera, float[] skyColour) {
		if (programs == null) {
			throw new NullPointerException();
		}
		if (!batches.isEmpty()) {
			ModelShader shader = programs.shader;
			GLES20.glUseProgram(shader.programId);
			shader.loadVector3(shader.cameraPositionLocation, camera
					.getPosition());
			GLES20.glUniform4fv(shader.planeUniform.location, 1, clippingPlane, 0);
			shader.loadVector3(shader.skyColourLocation, skyColour);
			// The shader has four light slots; unused ones get no colour
			for (int i = 0; i < 4; i++) {
				// Lights beyond the fourth are ignored; slots without a light get zero position
				// and colour with attenuation (1, 0, 0).
				if (i < lights.size()) {
					Light light = lights.get(i);
					shader.loadVector3(shader.lightPositionLocations[i],
							new float[] { light.x, light.y, light.z });
					shader.loadVector3(shader.lightColorLocations[i],
							new float[] { light.red, light.green, light.blue });
					shader.loadVector3(shader.attenuationLocations[i], light.attenuation);
				} else {
					shader.loadVector3(shader.lightPositionLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
					shader.loadVector3(shader.lightColorLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
					shader.loadVector3(shader.attenuationLocations[i], new float[] { 1.0F, 0.0F, 0.0F });
				}
			}
			shader.loadMatrix(shader.viewMatrixLocation, camera
					.getViewMatrix());
			shader.loadMatrix(shader.projectionMatrixLocation, camera
					.getProjectionMatrix());
			// Render opaque models
			for (TexturedModel texturedModel : batches.keySet()) {
				texturedModel.rawModel.bind();
				Material material = texturedModel.material;
				GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
				GLES20.glBindTexture(
						GLES20.GL_TEXTURE_2D, material.textureId);
				// Culling is turned off only for this model's instances; the enableCulling call
				// after the instance loop turns it back on.
				if (material.transparent) {
					GLES20.glDisable(GLES20.GL_CULL_FACE);
				}
				// Loads shader properties based on the textured model's
				// material.
				shader.modelColorUniform.load(material.colour);
				GLES20.glUniform1f(shader.numberOfRowsLocation, material.numberOfRows);
				shader.loadBoolean(shader.useFakeLightingLocation, material
						.useFakeLighting);
				GLES20.glUniform1f(shader.reflectivityLocation, material.reflectivity);
				GLES20.glUniform1f(shader.shineDamperLocation, material.shineDamper);
				shader.usesExtraMapUniform.load(material.hasNormalMap);
				shader.reflectionFactorUniform.load(material
						.reflectionFactor);
				if (material.hasNormalMap) {
					GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
				}
				shader.hasReflectedFaceUniform
						.load(material.hasReflectionMap);
				if (material.hasReflectionMap) {
					GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
					GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,
							material.reflectionMapId);
				}
				// Loads data on each instance
				for (AtlasCell model : batches.get(texturedModel)) {
					float[] transform = MatrixHelper
							.createTransformationMatrix(model
									.x, model
									.y, model
									.z, model
									.rotX, model
									.rotY, model
									.rotZ, model
									.width, model
									.height, model
									.rotation);
					// The world transform is parent times child, so the child's values are
					// relative to its parent. Only the direct parent is applied; the parent's own
					// parentCell is not read.
					AtlasCell parent = model.parentCell;
					if (parent != null) {
						float[] parentTransform = MatrixHelper
								.createTransformationMatrix(parent
										.x, parent
										.y, parent
										.z, parent
										.rotX, parent
										.rotY, parent
										.rotZ, parent
										.width, parent
										.height, parent
										.rotation);
						float[] modelTransform = transform;
						// A fresh array is needed because Matrix.multiplyMM gives undefined
						// results when the output overlaps an input.
						transform = new float[16];
						Matrix.multiplyMM(transform, 0,
								parentTransform, 0, modelTransform, 0);
					}
					shader.loadMatrix(shader.transformationMatrixLocation,
							transform);
					float xOffset, yOffset;
					// Per-instance atlas offsets pick this cell's tile within the material's
					// numberOfRows grid.
					xOffset = model.getTextureXOffset();
					yOffset = model.getTextureYOffset();
					shader.loadVector2(shader.offsetLocation, new float[] { xOffset, yOffset });
					// Indices are read as unsigned shorts, so each model's index buffer must hold
					// 16-bit indices.
					GLES20.glDrawElements(GLES20.GL_TRIANGLES, texturedModel.rawModel.getVertexCount(),
							 GLES20.GL_UNSIGNED_SHORT, 0);
				}
				enableCulling();
				texturedModel.rawModel.unbind();
			}
			GLES20.glUseProgram(0);
		}
	}
	
	/**
	 * Unlike the opaque pass, this pass selects its program and loads its uniforms even when there
	 * are no batches.
	 */
	private void runNormalMappingShader(Map<TexturedModel, List<AtlasCell>> batches,
								  		List<Light> lights, float[] clippingPlane,
								   		Camera camera, float[] skyColour) {
		if (outlineRenderer == null) {
			throw new NullPointerException();
		}
		NormalMappingShader normalShader = outlineRenderer.shader;
		GLES20.glUseProgram(normalShader.programId);
		GLES20.glUniform4fv(normalShader.clipPlane.location, 1, clippingPlane, 0);
		normalShader.loadMatrix(normalShader.projectionMatrixLocation, camera
				.getProjectionMatrix());
		normalShader.loadMatrix(normalShader.viewMatrixLocation, camera.getViewMatrix());
		normalShader.loadVector3(normalShader.skyColourLocation, skyColour);
		float[] viewMatrix = camera.getViewMatrix();
		// Light positions are loaded in eye space
		for (int i = 0; i < 4; i++) {
			if (i < lights.size()) {
				int positionLocation = normalShader.lightPositionEyeSpaceLocations[i];
				float[] position = lights.get(i).getPosition();
				float[] eyePosition = new float[4];
				// A w of 1 lets the view matrix's translation apply, which turns the world light
				// position into eye space.
				Matrix.multiplyMV(eyePosition, 0, viewMatrix, 0, new float[] { position[0], position[1], position[2], 1.0F }, 0);
				normalShader.loadVector3(positionLocation, eyePosition);
				normalShader.loadVector3(normalShader.lightColorLocations[i],
						new float[] { lights.get(i).red, lights.get(i).green, lights.get(i).blue });
				normalShader.loadVector3(normalShader.attenuationLocations[i], lights.get(i).attenuation);
			} else {
				normalShader.loadVector3(normalShader.lightPositionEyeSpaceLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
				normalShader.loadVector3(normalShader.lightColorLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
				normalShader.loadVector3(normalShader.attenuationLocations[i], new float[] { 1.0F, 0.0F, 0.0F });
			}
		}
		for (TexturedModel texturedModel : batches.keySet()) {
			texturedModel.rawModel.bind();
			Material material = texturedModel.material;
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, material
					.textureId);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
			if (material.transparent) {
				GLES20.glDisable(GLES20.GL_CULL_FACE);
			}
			// Loads shader properties based on the textured model's
			// material.
			GLES20.glUniform1f(normalShader.numberOfRowsLocation, material.numberOfRows);
			normalShader.loadBoolean(normalShader.useFakeLightingLocation, material
					.useFakeLighting);
			GLES20.glUniform1f(normalShader.reflectivityLocation, material.reflectivity);
			// Loads data on each instance
			for (AtlasCell model : batches.get(texturedModel)) {
				// Parent cells are not applied in this pass; each instance uses only its own
				// transform.
				float[] transform = MatrixHelper
						.createTransformationMatrix(model.x,
								model.y, model.z,
								model.rotX, model.rotY,
								model.rotZ, model.width,
								model.height, model.rotation);
				normalShader.loadMatrix(normalShader.transformationMatrixLocation, transform);
				float xOffset, yOffset;
				xOffset = model.getTextureXOffset();
				yOffset = model.getTextureYOffset();
				normalShader.loadVector2(normalShader.offsetLocation, new float[] { xOffset, yOffset });
				GLES20.glDrawElements(GLES20.GL_TRIANGLES, texturedModel.rawModel.getVertexCount(), GLES20.GL_UNSIGNED_SHORT, 0);
			}
			enableCulling();
			texturedModel.rawModel.unbind();
		}
		GLES20.glUseProgram(0);
	}
	
	/**
	 * Follows the same steps as the normal mapping pass and also uploads the camera's world
	 * position.
	 */
	private void runPbrShader(Map<TexturedModel, List<AtlasCell>> batches,
							  List<Light> lights, float[] clippingPlane,
							  Camera camera, float[] skyColour) {
		if (glowRenderer == null) {
			throw new NullPointerException();
		}
		PbrShader pbrShader = glowRenderer.shader;
		GLES20.glUseProgram(pbrShader.programId);
		GLES20.glUniform4fv(pbrShader.clipPlane.location, 1, clippingPlane, 0);
		pbrShader.loadMatrix(pbrShader.projectionMatrixLocation, camera
				.getProjectionMatrix());
		pbrShader.loadMatrix(pbrShader.viewMatrixLocation, camera.getViewMatrix());
		pbrShader.loadVector3(pbrShader.skyColourLocation, skyColour);
		float[] viewMatrix = camera.getViewMatrix();
		// Light positions are loaded in eye space
		for (int i = 0; i < 4; i++) {
			if (i < lights.size()) {
				int positionLocation = pbrShader.lightPositionEyeSpaceLocations[i];
				float[] position = lights.get(i).getPosition();
				float[] eyePosition = new float[4];
				Matrix.multiplyMV(eyePosition, 0, viewMatrix, 0, new float[] { position[0], position[1], position[2], 1.0F }, 0);
				pbrShader.loadVector3(positionLocation, eyePosition);
				pbrShader.loadVector3(pbrShader.lightColorLocations[i],
						new float[] { lights.get(i).red, lights.get(i).green, lights.get(i).blue });
				pbrShader.loadVector3(pbrShader.attenuationLocations[i], lights.get(i).attenuation);
			} else {
				pbrShader.loadVector3(pbrShader.lightPositionEyeSpaceLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
				pbrShader.loadVector3(pbrShader.lightColorLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
				pbrShader.loadVector3(pbrShader.attenuationLocations[i], new float[] { 1.0F, 0.0F, 0.0F });
			}
		}
		// The camera position is built from its three components rather than from getPosition.
		pbrShader.loadVector3(pbrShader.cameraPositionLocation, new float[] { camera
				.getPositionX(), camera.getPositionY(), camera
				.getPositionZ() });
		for (TexturedModel texturedModel : batches.keySet()) {
			texturedModel.rawModel.bind();
			Material material = texturedModel.material;
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D,material.textureId);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
			if (material.transparent) {
				GLES20.glDisable(GLES20.GL_CULL_FACE);
			}
			// Loads shader properties based on the textured model's material.
			GLES20.glUniform1f(pbrShader.numberOfRowsLocation, material.numberOfRows);
			pbrShader.loadBoolean(pbrShader.useFakeLightingLocation, material.useFakeLighting);
			GLES20.glUniform1f(pbrShader.reflectivityLocation, material.reflectivity);
			// Loads data on each instance
			for (AtlasCell model : batches.get(texturedModel)) {
				float[] transform = MatrixHelper.createTransformationMatrix(model.x,
								model.y, model.z,model.rotX, model.rotY,
								model.rotZ, model.width, model.height, model.rotation);
				pbrShader.loadMatrix(pbrShader.transformationMatrixLocation, transform);
				float xOffset, yOffset;
				xOffset = model.getTextureXOffset();
				yOffset = model.getTextureYOffset();
				pbrShader.loadVector2(pbrShader.offsetLocation, new float[] { xOffset, yOffset });
				GLES20.glDrawElements(GLES20.GL_TRIANGLES, texturedModel.rawModel.getVertexCount(), GLES20.GL_UNSIGNED_SHORT, 0);
			}
			enableCulling();
			texturedModel.rawModel.unbind();
		}
		GLES20.glUseProgram(0);
	}
	
	/**
	 * The shadow-space matrix is recomputed on every call, before the null check and even when the
	 * list is empty.
	 */
	private void runWallShader(List<Placeholder> placeholders, List<Light> lights,
							   Camera camera, float[] skyColour) {
		ShadowMapRenderer shadows = viewMatrices;
		// Shadow space is light projection times light view; the result goes into a separate
		// array, as multiplyMM requires.
		Matrix.multiplyMM(shadows.projectionViewMatrix, 0, shadows.projectionMatrix, 0,
				shadows.lightViewMatrix, 0);
		float[] shadowSpaceMatrix = shadows.projectionViewMatrix;
		if (labelRenderer == null) {
			throw new NullPointerException();
		}
		if (!placeholders.isEmpty()) {
			WallShader shader = labelRenderer.shader;
			GLES20.glUseProgram(shader.programId);
			shader.loadVector3(shader.cameraPositionLocation, camera.getPosition());
			shader.loadVector3(shader.skyColourLocation, skyColour);
			for (int i = 0; i < 4; i++) {
				if (i < lights.size()) {
					Light light = lights.get(i);
					shader.loadVector3(shader.lightPositionLocations[i],
							new float[] { light.x, light.y, light.z });
					shader.loadVector3(shader.lightColourLocations[i],
							new float[] { light.red, light.green, light.blue });
					shader.loadVector3(shader.attenuationLocations[i], light.attenuation);
				} else {
					shader.loadVector3(shader.lightPositionLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
					shader.loadVector3(shader.lightColourLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
					shader.loadVector3(shader.attenuationLocations[i], new float[] { 1.0F, 0.0F, 0.0F });
				}
			}
			shader.loadMatrix(shader.viewMatrixLocation, camera.getViewMatrix());
			shader.loadMatrix(shader.projectionMatrixLocation, camera.getProjectionMatrix());
			// Lets the wall shader map fragments into the shadow map bound on unit 5.
			shader.loadMatrix(shader.toShadowMapSpaceLocation, shadowSpaceMatrix);
			Iterator<Placeholder> iterator = placeholders.iterator();
			if (iterator.hasNext()) {
				iterator.next();
				// A queued placeholder cannot be drawn and aborts the pass
				throw new NullPointerException();
			}
			GLES20.glUseProgram(0);
		}
	}
	
	/**
	 * Always runs, even with no sprites queued, so the blend and depth state changes happen every
	 * frame.
	 */
	private void runFontShader(List<Light> lights, Camera camera) {
		FontShaderHolder holder = textRenderer.shaderHolder;
		Map<Font, List<Sprite>> glyphMap = textRenderer.glyphMap;
		FontShader shader = holder.shader;
		GLES20.glUseProgram(shader.programId);
		// Standard alpha blending with depth testing off draws text over the scene regardless of
		// depth; both settings are restored at the end of the pass.
		GLES20.glEnable(GLES20.GL_BLEND);
		GLES10.glBlendFunc(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		Uniform projectionView = shader.projectionViewLocation;
		// One combined view-projection matrix replaces the separate view and projection uniforms
		// used by the other passes.
		GLES20.glUniformMatrix4fv(projectionView.location, 1, false, camera.getViewProjectionMatrix(), 0);
		shader.cameraPositionLocation.load(camera.getPosition());
		shader.shineDamperLocation.load(1.0F);
		shader.reflectivityLocation.load(0.0F);
		for (int i = 0; i < 4; i++) {
			if (i < lights.size()) {
				Light light = lights.get(i);
				shader.loadVector3(shader.lightPositionLocations[i],
						new float[] { light.x, light.y, light.z });
				shader.loadVector3(shader.lightColorLocations[i],
						new float[] { light.red, light.green, light.blue });
				shader.loadVector3(shader.attenuationLocations[i], light.attenuation);
			} else {
				shader.loadVector3(shader.lightPositionLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
				shader.loadVector3(shader.lightColorLocations[i], new float[] { 0.0F, 0.0F, 0.0F });
				shader.loadVector3(shader.attenuationLocations[i], new float[] { 1.0F, 0.0F, 0.0F });
			}
		}
		for (Font font : glyphMap.keySet()) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, font.fontId);
			for (Sprite sprite : glyphMap.get(font)) {
				TextMesh mesh = sprite.mesh;
				mesh.bind();
				shader.colorLocation.load(sprite.colour);
				shader.outlineColorLocation.load(sprite.outlineColour);
				shader.widthLocation.load(sprite.fontWidth);
				shader.edgeLocation.load(sprite.edge);
				shader.borderWidthLocation.load(sprite.borderWidth);
				shader.borderEdgeLocation.load(sprite.borderEdge);
				// The offset is only uploaded when it differs from the last one
				Vector2Uniform offsetUniform = shader.offsetLocation;
				float[] offset = sprite.offset;
				if (!offsetUniform.loaded || !Arrays.equals(offsetUniform.value, offset)) {
					offsetUniform.value = offset;
					offsetUniform.loaded = true;
					GLES20.glUniform2fv(offsetUniform.location, 1, offset, 0);
				}
				// Each sprite gets its own world transform from its position, rotations, size and
				// rotation.
				float[] transform = MatrixHelper.createTransformationMatrix(
									sprite.x, sprite.y, sprite.z, sprite.rotX,
									sprite.rotY, sprite.rotZ, sprite.width, sprite.height, sprite.rotation);
				GLES20.glUniformMatrix4fv(shader.transformationLocation.location, 1, false, transform, 0);
				// Draws the non-indexed triangles built in addScene, six vertices per glyph.
				GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mesh.getVertexCount());
				mesh.unbind();
			}
		}
		GLES20.glUseProgram(0);
		GLES20.glDisable(GLES20.GL_BLEND);
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
	}
	
	/**
	 * Draws nothing and changes no GL state when there are no particles, but still throws if the
	 * renderer is null.
	 */
	private void runParticleShader() {
		GuiRenderer renderer = particleRenderer;
		if (renderer == null) {
			throw new NullPointerException();
		}
		if (!particles.isEmpty()) {
			GLES20.glUseProgram(renderer.shader.programId);
			renderer.quad.bind();
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES10.glBlendFunc(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
			GLES10.glDisable(GLES10.GL_DEPTH_TEST);
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			for (GuiTexture particle : particles) {
				if (particle == null) {
					throw new NullPointerException();
				}
				GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, particle.texture);
				renderer.shader.opaqueLocation.load(0.0F);
				float[] transform = new float[16];
				Matrix.setIdentityM(transform, 0);
				// Translation is applied after scaling, so the quad is scaled first. With position
				// (0.5, 0.5) and scale (0.25, 0.25), the quad corner (1, 1) lands at (0.75, 0.75).
				Matrix.translateM(transform, 0, particle.position[0], particle.position[1], 0.0F);
				Matrix.scaleM(transform, 0, particle.scale[0], particle.scale[1], 1.0F);
				GuiShader shader = renderer.shader;
				shader.loadMatrix(shader.transformationMatrixLocation, transform);
				// The shared quad is drawn as a triangle strip with its own vertex count.
				GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, renderer.quad.getVertexCount());
			}
			// Restores depth testing and turns blending off for whatever is drawn next.
			GLES20.glEnable(GLES20.GL_DEPTH_TEST);
			GLES10.glDisable(GLES10.GL_BLEND);
			renderer.quad.unbind();
			GLES20.glUseProgram(0);
		}
	}

	/**
	 * Renders everything in the given scene. Actual work is done in
	 * {@link #draw(Scene, Camera, float[])}.
	 * 
	 * @param scene        - The scene's contents.
	 * @param camera       - The camera's properties.
	 * @param clippingPlane - The culling plane.
	 */
	public void render(Scene scene, Camera camera, float[] clippingPlane) {
		// Everything is queued before draw runs, and draw then empties all the queues. Calling
		// draw without render draws only what was queued since the last draw.
		addScene(scene);
		for (AtlasCell c : scene.entities) {
			addOpaque(c);
		}
		particles.addAll(scene.particles);
		draw(scene, camera, clippingPlane);
	}

	/**
	 * Back faces are culled. The passes call this after each model so that a transparent
	 * material's culling change does not carry over to the next model.
	 */
	public static void enableCulling() {
		GLES20.glEnable(GLES20.GL_CULL_FACE);
		GLES20.glCullFace(GLES20.GL_BACK);
	}

}
