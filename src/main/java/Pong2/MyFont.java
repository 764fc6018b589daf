/*
 * A bold Dialog font at a given size; setSize returns a new font and leaves this one unchanged.
 */
package Pong2;

import java.awt.Font;

public class MyFont extends Font{

	private static final long serialVersionUID = 1L;
	public MyFont(int size) {
		super(Font.DIALOG, Font.BOLD, size);
	}
	public MyFont setSize(int size) {
		return new MyFont(size);
	}

}
