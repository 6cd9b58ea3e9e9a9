/*
 * Full-screen canvas that drives the game from its own thread: update, repaint, a blocking
 * serviceRepaints, then a 50 ms sleep, so update and paint alternate. Key presses are latched into
 * one field that the game polls and clears. initGraphics must run before ThreadStart, because run
 * and paint use m_game and m_painter.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import game.SceneGame;
import utils.YTFont;
import utils.YTGraphics;

// 游戏画布：全屏，自带线程循环更新游戏场景并重绘
public class YTCanvas extends Canvas implements Runnable
{

	public static final int KEY_SOFT_LEFT = -6;
	public static final int KEY_SOFT_RIGHT = -7;
	public static final int FRAME_TIME = 50;// 每帧毫秒

	public YTFont m_font = null;
	public SceneGame m_game = null;

	private TYApp m_app = null;
	private YTGraphics m_painter = null;
	/**
	 * Holds only the latest key code, written by the event thread; 0 means none pending.
	 */
	private int m_key = 0;
	private boolean m_running = false;


	public YTCanvas( TYApp _app ) {
		m_app = _app;
		setFullScreenMode( true );
		m_app.getAppInfo();
	}


	public void initGraphics() {
		m_font = new YTFont();
		m_painter = new YTGraphics();
		m_game = new SceneGame( m_app );
	}


	public void ThreadStart() {
		m_running = true;
		new Thread( this ).start();
	}


	public void run() {
		while ( m_running ) {
			m_game.update();
			repaint();
			// Waiting here keeps render from overlapping the next update.
			serviceRepaints();
			try {
				Thread.sleep( FRAME_TIME );
			} catch ( InterruptedException e ) {
			}
		}
	}


	protected void paint( Graphics _g ) {
		// The wrapper gets the Graphics of the current paint before drawing.
		m_painter.m_g = _g;
		m_game.render( m_painter );
	}


	protected void keyPressed( int _keyCode ) {
		m_key = _keyCode;
	}


	public boolean primeSoftKeyPressed() {
		return m_key == KEY_SOFT_LEFT;
	}


	public boolean secondSoftKeyPressed() {
		return m_key == KEY_SOFT_RIGHT;
	}


	public void clearkeyPressed() {
		m_key = 0;
	}


	public void QuitApp() {
		// Clearing the flag ends the loop after its current frame.
		m_running = false;
		m_app.destroyApp( true );
	}

}
