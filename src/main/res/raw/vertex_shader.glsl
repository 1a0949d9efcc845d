// The model pass: lit, textured and tinted models with up to four point lights, fog towards the
// sky colour, clipping against a plane and an optional reflection texture.
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;

uniform mat4 transformationMatrix;
uniform mat4 projectionMatrix;
uniform mat4 viewMatrix;
uniform vec3 lightPosition[4];
uniform vec3 cameraPosition;
uniform float useFakeLighting;
uniform float numberOfRows;
uniform vec2 offset;
uniform vec4 plane;

varying vec2 v_textureCoords;
varying vec3 v_normal;
varying vec3 v_toLight[4];
varying vec3 v_toCamera;
varying float v_clip;
varying vec4 v_clipSpace;

void main() {
    vec4 worldPosition = transformationMatrix * vec4(a_position, 1.0);
    v_clip = dot(worldPosition, plane);
    v_clipSpace = projectionMatrix * viewMatrix * worldPosition;
    gl_Position = v_clipSpace;
    v_textureCoords = a_textureCoords / numberOfRows + offset;
    vec3 normal = useFakeLighting > 0.5 ? vec3(0.0, 1.0, 0.0) : a_normal;
    v_normal = (transformationMatrix * vec4(normal, 0.0)).xyz;
    for (int i = 0; i < 4; i++) {
        v_toLight[i] = lightPosition[i] - worldPosition.xyz;
    }
    v_toCamera = cameraPosition - worldPosition.xyz;
}
