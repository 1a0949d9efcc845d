precision mediump float;

varying vec2 v_textureCoords;
varying vec3 v_toLight[4];
varying vec3 v_toCamera;
varying float v_clip;
varying float v_visibility;
varying float v_lightDistance;

uniform sampler2D modelTexture;
uniform sampler2D normalMap;
uniform sampler2D roughnessMap;
uniform sampler2D metallicMap;
uniform vec3 lightColor[4];
uniform vec3 attenuation[4];
uniform float shineDamper;
uniform float reflectivity;
uniform vec3 skyColour;

void main() {
    if (v_clip < 0.0) discard;
    vec2 coords = v_textureCoords;
    float roughness = texture2D(roughnessMap, coords).r;
    float metallic = texture2D(metallicMap, coords).r;
    vec3 normal = normalize(texture2D(normalMap, coords).rgb * 2.0 - 1.0);
    vec3 light = vec3(0.0);
    for (int i = 0; i < 4; i++) {
        float distance = length(v_toLight[i]);
        float factor = attenuation[i].x + attenuation[i].y * distance + attenuation[i].z * distance * distance;
        vec3 toLight = normalize(v_toLight[i]);
        light += max(dot(normal, toLight), 0.0) * lightColor[i] / factor;
        light += pow(max(dot(reflect(-toLight, normal), normalize(v_toCamera)), 0.0), max(shineDamper * (1.0 - roughness), 1.0))
                * mix(reflectivity, 1.0, metallic) * lightColor[i] / factor;
    }
    vec4 colour = texture2D(modelTexture, coords);
    if (colour.a < 0.5) discard;
    gl_FragColor = vec4(mix(skyColour, colour.rgb * max(light, 0.2 / (1.0 + 0.05 * v_lightDistance)), v_visibility), colour.a);
}
