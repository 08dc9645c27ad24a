/*
 * Holds a texture's position, size and resource ids, with a second left offset and resource for
 * the flipped case.
 */
package com.caldavio.eadrumkit.core;

public class DataTexture {
	
	public int Left;
	public int Top;
	public int LeftFlip;
	public int Width;
	public int Height;
	public boolean IsFlip;
	public int ResourceId;
	public int ResourceFlipId;

	/**
	 * Several adjacent int parameters mean swapped arguments still compile.
	 */
	public DataTexture(int left, int top, int leftFlip, int width, int height, boolean isFlip, int resourceId, int resourceFlipId) {
		this.Left = left;
		this.Top = top;
		this.LeftFlip = leftFlip;
		this.Width = width;
		this.Height = height;
		this.IsFlip = isFlip;
		this.ResourceId = resourceId;
		this.ResourceFlipId = resourceFlipId;
	}
}
