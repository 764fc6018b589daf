package Pong2;

import java.awt.Font;

public class MyFont extends Font{

	private static final long serialVersionUID = 1L;
	/**
	 * Bold Dialog font at the given point size.
	 */
	public MyFont(int defaultSize) {
		super(Font.DIALOG, Font.BOLD, defaultSize);
	}
	public MyFont setSize(int size) {
		return new MyFont(size);
	}

}
