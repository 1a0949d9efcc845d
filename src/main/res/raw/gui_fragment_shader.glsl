precision mediump float;

varying vec2 v_textureCoords;

uniform sampler2D guiTexture;
uniform float opaque;

void main() {
    vec4 colour = texture2D(guiTexture, v_textureCoords);
    gl_FragColor = vec4(colour.rgb, colour.a * opaque);
}
