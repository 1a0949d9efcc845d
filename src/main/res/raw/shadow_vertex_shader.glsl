// The shadow map: depth of each model seen from the light.
attribute vec3 position;
attribute vec2 textureCoords;

uniform mat4 mvpMatrix;
uniform float numberOfRows;
uniform vec2 offset;

varying vec2 v_textureCoords;

void main() {
    gl_Position = mvpMatrix * vec4(position, 1.0);
    v_textureCoords = textureCoords / numberOfRows + offset;
}
