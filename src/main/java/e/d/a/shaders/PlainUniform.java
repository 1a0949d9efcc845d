/*
 * A Uniform with only a name and a location, and no load method.
 */
package e.d.a.shaders;

public class PlainUniform extends Uniform{

    public PlainUniform(String name){
        super(name);
    }
}
