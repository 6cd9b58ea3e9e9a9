/*
 * Sets a color and then fills, on the Graphics that the canvas assigns before each paint; m_g is
 * null until the first paint.
 */
package utils;

import javax.microedition.lcdui.Graphics;

// 画笔：包装 paint() 传入的 Graphics
public class YTGraphics
{

	public Graphics m_g = null;


	public void fillRect( int _color, int _x, int _y, int _w, int _h ) {
		m_g.setColor( _color );
		m_g.fillRect( _x, _y, _w, _h );
	}


	public void fillArc( int _color, int _x, int _y, int _w, int _h, int _startAngle, int _arcAngle ) {
		m_g.setColor( _color );
		m_g.fillArc( _x, _y, _w, _h, _startAngle, _arcAngle );
	}

}
