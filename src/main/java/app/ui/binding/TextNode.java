/*
 * Holds a mutable run of XML text in a StringBuffer and writes it out either raw or as XML
 * content. Each append and setText changes the buffer and then calls invalidate(). clone copies
 * the current text into a new node. equals and textHashCode both go by the text's string value, so
 * nodes with the same characters are equal.
 */
package app.ui.binding;

import com.hp.hpl.sparta.Element;

import java.io.IOException;
import java.io.Writer;
import java.util.Enumeration;

public class TextNode extends Node {


    public StringBuffer text;


    public TextNode(char ch) {
	text = new StringBuffer();
	text.append(ch);
    }


    public TextNode(String text) {
	this.text = new StringBuffer(text);
    }


    @Override
    public Object clone() {
	return new TextNode(text.toString());
    }


    @Override
    public boolean equals(Object object) {
	if (this == object) {
	    return true;
	}
	if (!(object instanceof TextNode)) {
	    return false;
	}
	TextNode textNode = (TextNode) object;
	return text.toString()
		.equals(textNode.text.toString());
    }


    @Override
    public int textHashCode() {
	return text.toString()
		.hashCode();
    }


    @Override
    public void writeRaw(Writer writer) throws IOException {
	writer.write(text.toString());
    }


    // Short text is escaped, longer text is wrapped in a CDATA section.
    @Override
    public void writeXmlValue(Writer writer) throws IOException {
	String s = text.toString();
	// Strings of up to 49 chars are escaped; 50 or more go into CDATA, split at any "]]>",
	// so a 50-char string is not escaped.
	if (s.length() < 50) {
	    writeEscaped(writer, s);
	} else {
	    writer.write("<![CDATA[");
	    // For example, "a]]>b" is written as <![CDATA[a]]]]><![CDATA[>b]]>, two sections that read
	    // back as "a]]>b".
	    writer.write(s.replace("]]>", "]]]]><![CDATA[>"));
	    writer.write("]]>");
	}
    }


    @Override
    public Element getElement(String str) {
	throw new Error("Sorry, not implemented");
    }


    @Override
    public Enumeration enumerateElements(String str) {
	throw new Error("Sorry, not implemented");
    }


    @Override
    public String getAttribute(String str) {
	throw new Error("Sorry, not implemented");
    }


    @Override
    public Enumeration enumerateAttributes(String str) {
	throw new Error("Sorry, not implemented");
    }


    public void appendChar(char ch) {
	text.append(ch);
	invalidate();
    }


    public void appendString(String string) {
	text.append(string);
	invalidate();
    }


    public void appendChars(char[] buf, int ofs, int len) {
	// ofs and len must fall inside buf, or StringBuffer.append throws IndexOutOfBoundsException.
	text.append(buf, ofs, len);
	invalidate();
    }


    public String getText() {
	return text.toString();
    }


    public void setText(String text) {
	// This replaces the buffer instead of clearing it, so a StringBuffer taken earlier from the
	// public text field keeps the old contents.
	this.text = new StringBuffer(text);
	invalidate();
    }
}
