/*
 * Parses a text font description from a raw resource into per-character glyph metrics inside the
 * constructor, reading it through parseNextLine one line at a time. Each line becomes key=value
 * pairs in the shared attributes map, which the constructor reads right after each call, so the
 * lines must come in a fixed order: padding first, then lineHeight and scaleW, two lines skipped,
 * then one glyph per line to end of file. Pixel values become texture coordinates by dividing by
 * scaleW and quad sizes by multiplying by the scale factors.
 */
package app.font;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class FontFile {
    public int[] padding;
    public int horizontalPadding;
    public int verticalPadding;
    public double horizontalScale;
    public double verticalScale;
    public double spaceWidth;

    public Map<Integer, FontCharacter> characters = new HashMap<>();
    public Map<String, String> attributes = new HashMap<>();
    public BufferedReader reader;

    public FontFile(Context context, int fontFile) {
        reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(fontFile)));

        //  get padding data
        parseNextLine();
        String[] ps = attributes.get("padding").split(",");
        padding = new int[ps.length];
        for (int i = 0; i < padding.length; i++) {
            padding[i] = Integer.parseInt(ps[i]);
        }
        // Elements 1 and 3 sum to the horizontal padding, 0 and 2 to the vertical; padding 3,3,3,3
        // gives 6 for each, and fewer than four entries throws ArrayIndexOutOfBoundsException.
        horizontalPadding = padding[1] + padding[3];
        verticalPadding = padding[0] + padding[2];

        //  line height and texture size
        parseNextLine();
        // With lineHeight 66 and vertical padding 6 the scale is 0.03 / 60 = 0.0005; a lineHeight
        // equal to the padding sum gives an infinite scale.
        horizontalScale = verticalScale = 0.03 / (Integer.parseInt(attributes.get("lineHeight")) - verticalPadding);

        int scaleW = Integer.parseInt(attributes.get("scaleW"));
        parseNextLine();

        parseNextLine();

        //  one character per line; id 32 is the space
        while (parseNextLine()) {
            FontCharacter character = null;
            int id = Integer.parseInt(attributes.get("id"));
            // The space only sets spaceWidth and is never stored in characters; a repeated id
            // replaces the earlier entry.
            if (id == 32) {
                spaceWidth = (Integer.parseInt(attributes.get("xadvance")) - horizontalPadding) * horizontalScale;
            } else {
                // With x 100, padding[3] 3 and scaleW 512, xTex is 95 and xTexSize about 0.186; y
                // is divided by scaleW as well.
                int xTex = Integer.parseInt(attributes.get("x")) + (padding[3] - 8);
                double xTexSize = xTex / (double) scaleW;

                int yTex = Integer.parseInt(attributes.get("y")) + (padding[0] - 8);
                double yTexSize = yTex / (double) scaleW;

                int width = Integer.parseInt(attributes.get("width")) - (horizontalPadding - 16);
                int height = Integer.parseInt(attributes.get("height")) - (verticalPadding - 16);

                double widthTexSize = width / (double) scaleW;
                double heightTexSize = height / (double) scaleW;

                double quoadWidth = width * horizontalScale;
                double quoadHeight = height * verticalScale;

                double xOffset = Integer.parseInt(attributes.get("xoffset")) + padding[3] - 8;
                double yOffset = Integer.parseInt(attributes.get("yoffset")) + padding[0] - 8;

                double xAdvance = Integer.parseInt(attributes.get("xadvance")) - horizontalPadding;

                character = new FontCharacter(id, xTexSize, yTexSize, widthTexSize, heightTexSize, xOffset * horizontalScale, yOffset * verticalScale, quoadWidth, quoadHeight, xAdvance * horizontalScale);
            }
            if (character != null) {
                characters.put(character.id, character);
            }
        }

        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final boolean parseNextLine() {
        // Cleared first so keys from the previous line never leak into this one.
        attributes.clear();
        String line = null;
        try {
            line = reader.readLine();
        } catch (IOException e) {
            StackTraceElement STE = new Throwable().getStackTrace()[1];
            Log.e(">>> thread(" + Thread.currentThread().getId() + ") " + STE.getClassName().substring(STE.getClassName().lastIndexOf(".") + 1), STE.getMethodName() + " Can't read line " + STE.getLineNumber());
        }
        if (line == null) {
            return false;
        }
        for (String part : line.split(" ")) {
            String[] valuePairs = part.split("=");
            if (valuePairs.length == 2) {
                attributes.put(valuePairs[0], valuePairs[1]);
            }
        }
        return true;
    }


}
