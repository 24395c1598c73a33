// Stand-in for the Aztec rich text editor (org.wordpress.aztec, not served by Maven Central):
// a text format a toolbar button applies.
package org.wordpress.aztec;

public interface ITextFormat {
}
