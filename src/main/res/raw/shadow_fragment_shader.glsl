precision mediump float;

varying vec2 v_textureCoords;

uniform sampler2D modelTexture;

void main() {
    if (texture2D(modelTexture, v_textureCoords).a < 0.5) discard;
    gl_FragColor = vec4(1.0);
}
