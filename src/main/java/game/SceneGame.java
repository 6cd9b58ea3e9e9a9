/*
 * Runs one timed round. update measures the time left against a fixed end instant on the wall
 * clock; when it reaches zero, update and render hand over to the activation page until endActive
 * resumes the clock. The right soft key either opens TYApp.Url or quits. Both update and render
 * check m_active first, so the round clock stays frozen while the page is up.
 */
package game;

import main.TYApp;

import utils.YTFont;
import utils.YTGraphics;

// 游戏场景：本局倒计时时钟，时间到时打开激活（计费）页面
public class SceneGame
{

	/**
	 * This is both the reset value and the full sweep of the clock, so 30000 ms shows as 30
	 * seconds.
	 */
	public static final int ROUND_TIME = 30000;// 每局时间（毫秒）
	public static final int ACTIVE_MONEY = 2;// 计费金额（元）
	// 运营商分配给本游戏的计费编号
	public static final String CPID = "100001";
	public static final String SERVICEID = "200001";
	public static final String CHANNEL = "300001";
	public static final String KEY = "caidan";

	/**
	 * update derives m_timeLeft from this every frame, so pausing or resuming means moving this
	 * instant.
	 */
	public long m_endTime = 0;// 本局结束的时刻
	public int m_timeLeft = ROUND_TIME;
	public boolean m_active = false;
	/**
	 * The same page object is reused for every activation in the round.
	 */
	public IActivePage m_activePage = new IActivePage();

	private TYApp m_app = null;


	public SceneGame( TYApp _app ) {
		m_app = _app;
		resetClock();
	}


	public void update() {
		if ( m_active ) {
			IActivePage.IActivePage_Update( m_activePage );
			return;
		}
		// Taking the difference from the clock, rather than counting down per frame, keeps timing
		// independent of frame rate; a late frame can make it negative.
		m_timeLeft = (int) ( m_endTime - System.currentTimeMillis() );
		// The quit key is checked before expiry, so a press on the frame the time runs out quits
		// instead of opening the page.
		if ( TYApp.m_canvas.secondSoftKeyPressed() ) {
			if ( TYApp.WebRequest ) {
				m_app.WebRequest( TYApp.Url );
			} else {
				TYApp.m_canvas.QuitApp();
			}
		} else if ( m_timeLeft <= 0 ) {
			// Clamping to 0 keeps the pie and the seconds label from going negative.
			m_timeLeft = 0;
			m_active = true;
			// ACTIVE_MONEY is joined into both prompts, so changing the amount changes the text
			// shown.
			IActivePage.IActivePage_StartActive( this, m_activePage, 1, ACTIVE_MONEY, "时间到！\n继续游戏需付费" + ACTIVE_MONEY + "元", "确认付费" + ACTIVE_MONEY + "元继续游戏？", CPID, SERVICEID, CHANNEL, KEY );
		}
		// 游戏画面上的按键不留到激活页面
		TYApp.m_canvas.clearkeyPressed();
	}


	public void render( YTGraphics _painter ) {
		if ( m_active ) {
			IActivePage.IActivePage_Render( m_activePage, _painter );
			return;
		}
		_painter.fillRect( 0x000000, 0, 0, 240, 320 );
		// 圆形时钟：剩余时间的扇形
		_painter.fillArc( 0x404040, 40, 60, 160, 160, 0, 360 );
		// The sweep starts at 90 degrees (top) and scales with time left, e.g. 15000 ms gives
		// 360*15000/30000 = 180; multiplying first keeps integer precision.
		_painter.fillArc( 0xffcc00, 40, 60, 160, 160, 90, 360 * m_timeLeft / ROUND_TIME );
		// Adding 999 rounds up, so 29001 ms shows 30 and 1 ms still shows 1; anchor 17 is
		// HCENTER|TOP.
		TYApp.m_canvas.m_font.drawSingleLine( _painter, "剩余时间 " + ( m_timeLeft + 999 ) / 1000 + " 秒", 120, 250, 17, 0xffffff, YTFont.NO_OUTLINE );
		// Anchor 40 is RIGHT|BOTTOM, pinning the label to the 240x320 corner.
		TYApp.m_canvas.m_font.drawSingleLine( _painter, "退出", 240, 320, 40, 0xffffff, YTFont.NO_OUTLINE );
	}


	public void resetClock() {
		m_timeLeft = ROUND_TIME;
		m_endTime = System.currentTimeMillis() + m_timeLeft;
	}


	// 激活页面结束，回到本局
	public void endActive() {
		// This resumes from the stored m_timeLeft, which is 0 after a timeout unless resetClock
		// has refilled it first.
		m_endTime = System.currentTimeMillis() + m_timeLeft;
		m_active = false;
	}

}
