precision mediump float;

varying vec2 v_textureCoords;
varying vec3 v_normal;
varying vec3 v_toLight[4];
varying vec3 v_toCamera;
varying vec4 v_shadowCoords;
varying float v_clip;

uniform sampler2D backgroundTexture;
uniform sampler2D rTexture;
uniform sampler2D gTexture;
uniform sampler2D bTexture;
uniform sampler2D blendMap;
uniform sampler2D shadowMap;
uniform vec3 lightColor[4];
uniform vec3 attenuation[4];
uniform float shineDamper;
uniform float reflectivity;
uniform vec3 skyColour;
uniform samplerCube enviroMap;
uniform float environmentColourFactor;

void main() {
    if (v_clip < 0.0) discard;
    vec4 blend = texture2D(blendMap, v_textureCoords);
    vec2 tiled = v_textureCoords * 40.0;
    vec4 colour = texture2D(backgroundTexture, tiled) * (1.0 - blend.r - blend.g - blend.b)
            + texture2D(rTexture, tiled) * blend.r + texture2D(gTexture, tiled) * blend.g
            + texture2D(bTexture, tiled) * blend.b;
    float lit = v_shadowCoords.z > texture2D(shadowMap, v_shadowCoords.xy).r + 0.002 ? 0.6 : 1.0;
    vec3 normal = normalize(v_normal);
    vec3 light = vec3(0.0);
    for (int i = 0; i < 4; i++) {
        float distance = length(v_toLight[i]);
        float factor = attenuation[i].x + attenuation[i].y * distance + attenuation[i].z * distance * distance;
        vec3 toLight = normalize(v_toLight[i]);
        light += max(dot(normal, toLight), 0.0) * lightColor[i] / factor;
        light += pow(max(dot(reflect(-toLight, normal), normalize(v_toCamera)), 0.0), max(shineDamper, 1.0))
                * reflectivity * lightColor[i] / factor;
    }
    colour.rgb = mix(colour.rgb, textureCube(enviroMap, reflect(-normalize(v_toCamera), normalize(v_normal))).rgb, environmentColourFactor);
    float visibility = clamp(exp(-pow(length(v_toCamera) * 0.02, 1.5)), 0.0, 1.0);
    gl_FragColor = vec4(mix(skyColour, colour.rgb * max(light, 0.2) * lit, visibility), 1.0);
}
