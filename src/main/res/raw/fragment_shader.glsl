precision mediump float;

varying vec2 v_textureCoords;
varying vec3 v_normal;
varying vec3 v_toLight[4];
varying vec3 v_toCamera;
varying float v_clip;
varying vec4 v_clipSpace;

uniform sampler2D modelTexture;
uniform sampler2D extraMap;
uniform sampler2D reflectionTexture;
uniform samplerCube enviroMap;
uniform vec3 lightColor[4];
uniform vec3 attenuation[4];
uniform float shineDamper;
uniform float reflectivity;
uniform vec3 skyColour;
uniform vec4 modelColor;
uniform bool usesExtraMap;
uniform bool hasReflectedFace;
uniform float reflectionFactor;
uniform float reflectRefractFactor;
uniform float environmentColourFactor;

void main() {
    if (v_clip < 0.0) discard;
    vec3 normal = normalize(v_normal);
    vec3 toCamera = normalize(v_toCamera);
    vec3 diffuse = vec3(0.0);
    vec3 specular = vec3(0.0);
    for (int i = 0; i < 4; i++) {
        float distance = length(v_toLight[i]);
        float factor = attenuation[i].x + attenuation[i].y * distance + attenuation[i].z * distance * distance;
        vec3 toLight = normalize(v_toLight[i]);
        diffuse += max(dot(normal, toLight), 0.0) * lightColor[i] / factor;
        vec3 reflected = reflect(-toLight, normal);
        specular += pow(max(dot(reflected, toCamera), 0.0), max(shineDamper, 1.0)) * reflectivity * lightColor[i] / factor;
    }
    diffuse = max(diffuse, 0.2);
    vec4 colour = texture2D(modelTexture, v_textureCoords) * modelColor;
    if (usesExtraMap) colour *= texture2D(extraMap, v_textureCoords);
    if (hasReflectedFace) {
        vec2 screen = v_clipSpace.xy / v_clipSpace.w * 0.5 + 0.5;
        colour = mix(colour, texture2D(reflectionTexture, vec2(screen.x, 1.0 - screen.y)), reflectionFactor);
    }
    vec3 environment = textureCube(enviroMap, reflect(-toCamera, normal)).rgb;
    colour.rgb = mix(colour.rgb, environment, environmentColourFactor * reflectRefractFactor);
    float visibility = clamp(exp(-pow(length(v_toCamera) * 0.02, 1.5)), 0.0, 1.0);
    gl_FragColor = vec4(mix(skyColour, colour.rgb * diffuse + specular, visibility), colour.a);
}
