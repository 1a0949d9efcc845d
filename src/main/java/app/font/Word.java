package app.font;

import java.util.ArrayList;
import java.util.List;

public class Word {
    public List<FontCharacter> characters = new ArrayList<>();
    public double width = 0;
    public double maxWidth;

    public Word(double maxWidth) {
        this.maxWidth = maxWidth;
    }
}
