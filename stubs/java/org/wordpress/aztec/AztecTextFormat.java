// Stand-in for the Aztec rich text editor (org.wordpress.aztec, not served by Maven Central):
// the inline formats this editor keeps: bold, italic, underline and strikethrough.
package org.wordpress.aztec;

public enum AztecTextFormat implements ITextFormat {
    FORMAT_BOLD,
    FORMAT_ITALIC,
    FORMAT_UNDERLINE,
    FORMAT_STRIKETHROUGH
}
