/*
 * Draws text through MIDP Graphics in one medium system font. drawSingleLine adds an optional
 * 1-pixel outline as four offset copies under the main text. drawStringInArea wraps text with
 * splitLines, then places the block inside a box by vertical anchor and draws each line
 * TOP-anchored at the chosen horizontal point.
 */
package utils;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// 文字绘制：锚点同 Graphics，描边色为 0xffffffff 时不描边
public class YTFont
{

	/**
	 * A sentinel compared exactly, so any other value, even 0x000000, draws an outline.
	 */
	public static final int NO_OUTLINE = 0xffffffff;

	private Font m_font = Font.getFont( Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM );


	public void drawSingleLine( YTGraphics _painter, String _text, int _x, int _y, int _anchor, int _color, int _outlineColor ) {
		Graphics g = _painter.m_g;
		g.setFont( m_font );
		if ( _outlineColor != NO_OUTLINE ) {
			g.setColor( _outlineColor );
			g.drawString( _text, _x - 1, _y, _anchor );
			g.drawString( _text, _x + 1, _y, _anchor );
			g.drawString( _text, _x, _y - 1, _anchor );
			g.drawString( _text, _x, _y + 1, _anchor );
		}
		g.setColor( _color );
		g.drawString( _text, _x, _y, _anchor );
	}


	// 在区域内绘制，遇 \n 或超出区域宽度时换行（中文没有空格，按字断行）
	public void drawStringInArea( YTGraphics _painter, String _text, int _x, int _y, int _w, int _h, int _anchor, int _color, int _outlineColor ) {
		Vector lines = splitLines( _text, _w );
		int lineHeight = m_font.getHeight();
		int top = _y;
		// VCENTER centers the whole block, e.g. _h 100 with 3 lines of height 20 gives top = _y +
		// 20; a block taller than the box starts above _y.
		if ( ( _anchor & Graphics.VCENTER ) != 0 ) {
			top = _y + ( _h - lines.size() * lineHeight ) / 2;
		} else if ( ( _anchor & Graphics.BOTTOM ) != 0 ) {
			top = _y + _h - lines.size() * lineHeight;
		}
		int x = _x;
		// Any other horizontal bits, or none, fall back to LEFT at _x.
		int hAnchor = _anchor & ( Graphics.LEFT | Graphics.HCENTER | Graphics.RIGHT );
		if ( hAnchor == Graphics.HCENTER ) {
			x = _x + _w / 2;
		} else if ( hAnchor == Graphics.RIGHT ) {
			x = _x + _w;
		} else {
			hAnchor = Graphics.LEFT;
		}
		for ( int i = 0; i < lines.size(); i++ ) {
			// Each line is drawn with TOP, because the vertical placement was already worked out
			// above.
			drawSingleLine( _painter, (String) lines.elementAt( i ), x, top + i * lineHeight, hAnchor | Graphics.TOP, _color, _outlineColor );
		}
	}


	/**
	 * Breaks at each newline, which is dropped, and before any character that would push the line
	 * past _width. The i > start check keeps at least one character per line, so a character wider
	 * than the area still gets its own line. The tail is always added: an empty string gives one
	 * empty line, and a trailing newline gives an empty last line.
	 */
	private Vector splitLines( String _text, int _width ) {
		Vector lines = new Vector();
		int start = 0;
		for ( int i = 0; i < _text.length(); i++ ) {
			char c = _text.charAt( i );
			if ( c == '\n' ) {
				lines.addElement( _text.substring( start, i ) );
				start = i + 1;
			} else if ( i > start && m_font.substringWidth( _text, start, i + 1 - start ) > _width ) {
				lines.addElement( _text.substring( start, i ) );
				start = i;
			}
		}
		lines.addElement( _text.substring( start ) );
		return lines;
	}

}
