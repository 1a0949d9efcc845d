// The sky: a cube around the camera, blended between two cube maps.
attribute vec3 position;

uniform mat4 projectionMatrix;
uniform mat4 viewMatrix;

varying vec3 v_textureCoords;

void main() {
    gl_Position = projectionMatrix * viewMatrix * vec4(position, 1.0);
    v_textureCoords = position;
}
