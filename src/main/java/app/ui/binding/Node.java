package app.ui.binding;

import com.hp.hpl.sparta.Element;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;

/**
 * Node of the parsed XML tree (the Sparta parser that pinyin4j bundles): writing as text or XML,
 * element and attribute lookups, and a hash of the text kept until invalidate() marks a change.
 */
public abstract class Node {
    public int hash;

    public abstract int textHashCode();

    public abstract void writeRaw(Writer writer) throws IOException;

    public abstract void writeXmlValue(Writer writer) throws IOException;

    public abstract Element getElement(String str);

    public abstract Enumeration enumerateElements(String str);

    public abstract String getAttribute(String str);

    public abstract Enumeration enumerateAttributes(String str);

    @Override
    public abstract Object clone();

    public void invalidate() {
        hash = 0;
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            hash = textHashCode();
        }
        return hash;
    }

    /**
     * Writes s with the XML special characters and any non-ASCII character as entities.
     */
    public static void writeEscaped(Writer writer, String s) throws IOException {
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': writer.write("&lt;"); break;
                case '>': writer.write("&gt;"); break;
                case '&': writer.write("&amp;"); break;
                case '"': writer.write("&quot;"); break;
                case '\'': writer.write("&#39;"); break;
                default:
                    if (c < 128) {
                        writer.write(c);
                    } else {
                        writer.write("&#" + (int) c + ";");
                    }
            }
        }
    }
}
