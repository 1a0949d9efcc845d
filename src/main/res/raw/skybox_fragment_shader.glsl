precision mediump float;

varying vec3 v_textureCoords;

uniform samplerCube cubeMap;
uniform samplerCube cubeMap2;
uniform float blendFactor;
uniform vec3 fogColor;

void main() {
    vec4 colour = mix(textureCube(cubeMap, v_textureCoords), textureCube(cubeMap2, v_textureCoords), blendFactor);
    gl_FragColor = vec4(mix(fogColor, colour.rgb, clamp(v_textureCoords.y, 0.0, 1.0)), 1.0);
}
