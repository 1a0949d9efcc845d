// Text: glyph quads from the font atlas, placed by the sprite's transform.
attribute vec3 position;
attribute vec2 textureCoords;

uniform mat4 projectionViewMatrix;
uniform mat4 transformationMatrix;
uniform vec2 offset;
uniform vec3 cameraPosition;
uniform vec3 lightPosition[4];

varying vec2 v_textureCoords;
varying vec3 v_toLight;
varying vec3 v_toCamera;

void main() {
    vec4 worldPosition = transformationMatrix * vec4(position + vec3(offset, 0.0), 1.0);
    gl_Position = projectionViewMatrix * worldPosition;
    v_textureCoords = textureCoords;
    v_toLight = lightPosition[0] - worldPosition.xyz;
    v_toCamera = cameraPosition - worldPosition.xyz;
}
