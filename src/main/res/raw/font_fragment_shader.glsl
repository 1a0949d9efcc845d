precision mediump float;

varying vec2 v_textureCoords;
varying vec3 v_toLight;
varying vec3 v_toCamera;

uniform sampler2D fontAtlas;
uniform vec3 color;
uniform vec3 outlineColor;
uniform float width;
uniform float edge;
uniform float borderWidth;
uniform float borderEdge;
uniform float shineDamper;
uniform float reflectivity;
uniform vec3 lightColor[4];
uniform vec3 attenuation[4];

void main() {
    float distance = 1.0 - texture2D(fontAtlas, v_textureCoords).a;
    float alpha = 1.0 - smoothstep(width, width + edge, distance);
    float outlineAlpha = 1.0 - smoothstep(borderWidth, borderWidth + borderEdge, distance);
    float overallAlpha = alpha + (1.0 - alpha) * outlineAlpha;
    vec3 overallColour = mix(outlineColor, color, alpha / max(overallAlpha, 0.001));
    float light = length(lightColor[0]) / max(attenuation[0].x, 1.0);
    float shine = pow(max(dot(normalize(v_toLight), normalize(v_toCamera)), 0.0), max(shineDamper, 1.0)) * reflectivity;
    gl_FragColor = vec4(overallColour * max(light, 1.0) + shine, overallAlpha);
}
