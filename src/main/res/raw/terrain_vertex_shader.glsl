// Terrain: a blend map choosing between four tiled textures, lit by four lights, with shadows.
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;

uniform mat4 transformationMatrix;
uniform mat4 projectionMatrix;
uniform mat4 viewMatrix;
uniform mat4 toShadowMapSpace;
uniform vec3 lightPosition[4];
uniform vec3 cameraPosition;
uniform vec4 plane;

varying vec2 v_textureCoords;
varying vec3 v_normal;
varying vec3 v_toLight[4];
varying vec3 v_toCamera;
varying vec4 v_shadowCoords;
varying float v_clip;

void main() {
    vec4 worldPosition = transformationMatrix * vec4(a_position, 1.0);
    v_clip = dot(worldPosition, plane);
    v_shadowCoords = toShadowMapSpace * worldPosition;
    gl_Position = projectionMatrix * viewMatrix * worldPosition;
    v_textureCoords = a_textureCoords;
    v_normal = (transformationMatrix * vec4(a_normal, 0.0)).xyz;
    for (int i = 0; i < 4; i++) {
        v_toLight[i] = lightPosition[i] - worldPosition.xyz;
    }
    v_toCamera = cameraPosition - worldPosition.xyz;
}
