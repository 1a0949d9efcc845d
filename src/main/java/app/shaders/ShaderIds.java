/*
 * Names int identifiers for shader sources, mostly as vertex and fragment pairs per effect;
 * EntityShader hands the animated_entity pair to its superclass. Every field is a static final
 * compile-time constant, so javac copies its value into each class that reads it, and a changed
 * value reaches a reader only when that reader is recompiled.
 */
package app.shaders;

/**
 * Holds only static constants; nothing here stops two names from sharing a value.
 */
public final class ShaderIds
{
    public final static int animated_entity_fragment = 2131820544;
    public final static int animated_entity_vertex = 2131820545;
    public final static int coordsystem_fragment_shader = 2131820549;
    public final static int coordsystem_vertex_shader = 2131820550;
    public final static int font_fragment_shader = 2131820554;
    public final static int font_vertex_shader = 2131820555;
    /**
     * fragment_shader pairs with vertex_shader by name, fragment_shader2 with vertex_shader2 and
     * fragment_shader_tmp with vertex_shader_tmp.
     */
    public final static int fragment_shader = 2131820556;
    public final static int fragment_shader2 = 2131820557;
    public final static int fragment_shader_tmp = 2131820558;
    public final static int gui_fragment_shader = 2131820560;
    public final static int gui_vertex_shader = 2131820561;
    public final static int hltext_fragment_shader = 2131820562;
    public final static int hltext_vertex_shader = 2131820563;
    public final static int normal_mapping_fragment_shader = 2131820564;
    public final static int normal_mapping_vertex_shader = 2131820565;
    public final static int particle_fragment_shader = 2131820566;
    public final static int particle_vertex_shader = 2131820567;
    public final static int pbr_fragment_shader = 2131820568;
    public final static int pbr_vertex_shader = 2131820569;
    /**
     * plane and texture carry no vertex or fragment suffix, so their stage is not stated here.
     */
    public final static int plane = 2131820570;
    public final static int point_fragment_shader = 2131820572;
    public final static int point_vertex_shader = 2131820573;
    public final static int shadow_fragment_shader = 2131820574;
    public final static int shadow_vertex_shader = 2131820575;
    public final static int skybox_fragment_shader = 2131820576;
    public final static int skybox_vertex_shader = 2131820577;
    public final static int terrain_fragment_shader = 2131820578;
    public final static int terrain_vertex_shader = 2131820579;
    public final static int texture = 2131820580;
    public final static int vertex_shader = 2131820581;
    public final static int vertex_shader2 = 2131820582;
    public final static int vertex_shader_tmp = 2131820583;
    public final static int vr_fragment_shader = 2131820584;
    public final static int vr_vertex_shader = 2131820585;
    public final static int wall_fragment_shader = 2131820586;
    public final static int wall_vertex_shader = 2131820587;
    public final static int water_fragment_shader = 2131820588;
    public final static int water_vertex_shader = 2131820589;

}
