// Flat quads on the screen (particles and overlays).
attribute vec2 position;

uniform mat4 transformationMatrix;

varying vec2 v_textureCoords;

void main() {
    gl_Position = transformationMatrix * vec4(position, 0.0, 1.0);
    v_textureCoords = vec2((position.x + 1.0) / 2.0, 1.0 - (position.y + 1.0) / 2.0);
}
