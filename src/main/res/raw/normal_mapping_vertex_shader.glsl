// Normal-mapped models: lighting in tangent space, lights given in eye space.
attribute vec3 a_position;
attribute vec2 a_textureCoords;
attribute vec3 a_normal;
attribute vec3 a_tangent;

uniform mat4 transformationMatrix;
uniform mat4 projectionMatrix;
uniform mat4 viewMatrix;
uniform vec3 lightPositionEyeSpace[4];
uniform float useFakeLighting;
uniform float numberOfRows;
uniform vec2 offset;
uniform vec4 plane;

varying vec2 v_textureCoords;
varying vec3 v_toLight[4];
varying vec3 v_toCamera;
varying float v_clip;
varying float v_visibility;

void main() {
    vec4 worldPosition = transformationMatrix * vec4(a_position, 1.0);
    v_clip = dot(worldPosition, plane);
    mat4 modelView = viewMatrix * transformationMatrix;
    vec4 eyePosition = modelView * vec4(a_position, 1.0);
    gl_Position = projectionMatrix * eyePosition;
    v_textureCoords = a_textureCoords / numberOfRows + offset;
    vec3 surfaceNormal = normalize((modelView * vec4(useFakeLighting > 0.5 ? vec3(0.0, 1.0, 0.0) : a_normal, 0.0)).xyz);
    vec3 tangent = normalize((modelView * vec4(a_tangent, 0.0)).xyz);
    vec3 bitangent = normalize(cross(surfaceNormal, tangent));
    mat3 toTangentSpace = mat3(tangent.x, bitangent.x, surfaceNormal.x,
                               tangent.y, bitangent.y, surfaceNormal.y,
                               tangent.z, bitangent.z, surfaceNormal.z);
    for (int i = 0; i < 4; i++) {
        v_toLight[i] = toTangentSpace * (lightPositionEyeSpace[i] - eyePosition.xyz);
    }
    v_toCamera = toTangentSpace * (-eyePosition.xyz);
    v_visibility = clamp(exp(-pow(length(eyePosition.xyz) * 0.02, 1.5)), 0.0, 1.0);
}
