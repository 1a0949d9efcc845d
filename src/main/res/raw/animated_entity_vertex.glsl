// Skinned models: each vertex moved by up to three joints.
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;
attribute vec3 a_jointIndices;
attribute vec3 a_weights;

uniform mat4 transformationMatrix;
uniform mat4 projectionMatrix;
uniform mat4 viewMatrix;
uniform mat4 jointTransforms[50];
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

void main() {
    vec4 local = vec4(0.0);
    vec4 normal = vec4(0.0);
    for (int i = 0; i < 3; i++) {
        mat4 joint = jointTransforms[int(a_jointIndices[i])];
        local += joint * vec4(a_position, 1.0) * a_weights[i];
        normal += joint * vec4(a_normal, 0.0) * a_weights[i];
    }
    vec4 worldPosition = transformationMatrix * local;
    v_clip = dot(worldPosition, plane);
    gl_Position = projectionMatrix * viewMatrix * worldPosition;
    v_textureCoords = a_textureCoords / numberOfRows + offset;
    v_normal = (transformationMatrix * (useFakeLighting > 0.5 ? vec4(0.0, 1.0, 0.0, 0.0) : normal)).xyz;
    for (int i = 0; i < 4; i++) {
        v_toLight[i] = lightPosition[i] - worldPosition.xyz;
    }
    v_toCamera = cameraPosition - worldPosition.xyz;
}
