/*
 * Pairs a shader uniform's name with the location found for it after linking.
 */
package e.d.a.shaders;

public abstract class Uniform {

    public String name;
    public int location;

    public Uniform(String name){
        this.name = name;
    }
}
