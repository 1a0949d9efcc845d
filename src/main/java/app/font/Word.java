/*
 * Collects one word's glyphs and width, empty and zero at first, with its font size.
 */
package app.font;

import java.util.ArrayList;
import java.util.List;

public class Word {
    public List<FontCharacter> characters = new ArrayList<>();
    public double width = 0;
    public double fontSize;

    public Word(double fontSize) {
        this.fontSize = fontSize;
    }
}
