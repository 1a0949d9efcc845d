package app.font;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills one line of words, refusing any word that would push it past maxLineWidth.
 */
public class TextLine {
    public List<Word> words = new ArrayList<>();
    public double currentLineWidth = 0;
    public double fontSpacing;
    public double maxLineWidth;

    public TextLine(double fontSpacing, double fontSize, double maxLineWidth) {
        this.fontSpacing = fontSpacing * fontSize;
        this.maxLineWidth = maxLineWidth;
    }

    public boolean addWord(Word word) {
        // Spacing counts only before a non-first word: with max 1.0, spacing 0.1 and width 0.7, a
        // 0.25 word needs 1.05 and is refused, leaving the line unchanged.
        double newLength = word.width + (words.isEmpty() ? 0 : fontSpacing);
        if (currentLineWidth + newLength <= maxLineWidth) {
            words.add(word);
            currentLineWidth += newLength;
            return true;
        }
        return false;
    }

}
