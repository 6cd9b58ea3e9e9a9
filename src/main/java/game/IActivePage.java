/*
 * Drives the activation screen as a state machine over m_state. IActivePage_StartActive stores the
 * ids, tips and amount and enters ACTIVEPAGE_TIP0. IActivePage_Update moves between states on
 * soft-key presses; after the second tip it starts an IActive thread and waits in ACTIVEPAGE_DOING
 * until that thread writes SUCCESS, ALREADY or FAIL. IActivePage_Render draws the text and
 * soft-key labels for the current state on a 240×320 screen.
 */
package game;

import main.TYApp;

import utils.YTFont;
import utils.YTGraphics;

public class IActivePage
{

	/**
	 * Page states in the order they are reached: two tip screens, waiting, then one of three
	 * outcomes written by IActive.
	 */
	public static final int ACTIVEPAGE_TIP0 = 0;
	public static final int ACTIVEPAGE_TIP1 = 1;
	public static final int ACTIVEPAGE_DOING = 2;
	public static final int ACTIVEPAGE_SUCCESS = 3;
	public static final int ACTIVEPAGE_ALREADY = 4;
	public static final int ACTIVEPAGE_FAIL = 5;

	public String m_tip0 = null;
	public String m_tip1 = null;
	public String m_cpid = null;
	public String m_seviceid = null;
	public String m_channel = null;
	public String m_key = null;
	/**
	 * Amount shown on the success screen; nothing else here reads it.
	 */
	public int m_money = 0;
	public int m_type = 0;// 1-时间到 0-重来
	/**
	 * Written both by IActivePage_Update and by the IActive thread; in DOING only the thread
	 * changes it.
	 */
	public int m_state = 0;

	/**
	 * Game that is told to end the page after a SUCCESS or ALREADY result, with its clock reset
	 * first when m_type is 1.
	 */
	private SceneGame m_game = null;


	/**
	 * Must run before Update or Render, since it sets m_game, which the SUCCESS and ALREADY
	 * branches dereference.
	 */
	public static void IActivePage_StartActive( SceneGame _game, IActivePage _page, int _type, int _money, String _tip0, String _tip1, String _cpid, String _seviceid, String _channel, String _key ) {

		_page.m_game = _game;
		_page.m_tip0 = _tip0;
		_page.m_tip1 = _tip1;
		_page.m_cpid = _cpid;
		_page.m_seviceid = _seviceid;
		_page.m_channel = _channel;
		_page.m_key = _key;
		_page.m_money = _money;
		_page.m_type = _type;
		_page.m_state = ACTIVEPAGE_TIP0;

	}


	public static void IActivePage_Render( IActivePage _page, YTGraphics _painter ) {

		// Clears the whole screen each frame. In every state below, the label at x 0 belongs to
		// the key Update checks with primeSoftKeyPressed, and the label at x 240 to
		// secondSoftKeyPressed.
		_painter.fillRect( 0x000000, 0, 0, 240, 320 );
		switch ( _page.m_state ) {
			case ACTIVEPAGE_TIP0:
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "确认", 0, 320, 36, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "退出", 240, 320, 40, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawStringInArea( _painter, _page.m_tip0, 0, 0, 240, 290, 3, 0xffffff, YTFont.NO_OUTLINE );
				break;
			case ACTIVEPAGE_TIP1:
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "确认", 0, 320, 36, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "退出", 240, 320, 40, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawStringInArea( _painter, _page.m_tip1, 0, 0, 240, 290, 3, 0xffffff, YTFont.NO_OUTLINE );
				break;
			case ACTIVEPAGE_DOING:
				TYApp.m_canvas.m_font.drawStringInArea( _painter, "激活中,请稍候…", 0, 0, 240, 290, 3, 0xffffff, YTFont.NO_OUTLINE );
				break;
			case ACTIVEPAGE_SUCCESS:
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "返回", 240, 320, 40, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawStringInArea( _painter, "计费成功\n本次付费" + _page.m_money + "元,点“返回”键继续游戏", 0, 0, 240, 290, 3, 0xffffff, YTFont.NO_OUTLINE );
				break;
			case ACTIVEPAGE_ALREADY:
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "确认", 0, 320, 36, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawStringInArea( _painter, "激活成功，本次免费", 0, 0, 240, 290, 3, 0xffffff, YTFont.NO_OUTLINE );
				break;
			case ACTIVEPAGE_FAIL:
				TYApp.m_canvas.m_font.drawSingleLine( _painter, "退出", 240, 320, 40, 0xffffff, YTFont.NO_OUTLINE );
				TYApp.m_canvas.m_font.drawStringInArea( _painter, "计费失败点“退出”键退出游戏", 0, 0, 240, 290, 3, 0xffffff, YTFont.NO_OUTLINE );
				break;
		}

	}


	/**
	 * Acts on at most one soft key per call; in TIP0 and TIP1 the prime key is checked before the
	 * second key.
	 */
	public static void IActivePage_Update( IActivePage _page ) {

		switch ( _page.m_state ) {
			case ACTIVEPAGE_TIP0:
				if ( TYApp.m_canvas.primeSoftKeyPressed() ) {
					_page.m_state = ACTIVEPAGE_TIP1;
					TYApp.m_canvas.clearkeyPressed();
				} else if ( TYApp.m_canvas.secondSoftKeyPressed() ) {
					TYApp.m_canvas.QuitApp();
					TYApp.m_canvas.clearkeyPressed();
				}
				break;
			case ACTIVEPAGE_TIP1:
				if ( TYApp.m_canvas.primeSoftKeyPressed() ) {
					// IActive gets this page and its ids and sets m_state itself when the reply is
					// handled, so the request does not block this loop.
					new Thread( new IActive( _page, _page.m_cpid, _page.m_seviceid, _page.m_channel, _page.m_key ) ).start();
					_page.m_state = ACTIVEPAGE_DOING;
					TYApp.m_canvas.clearkeyPressed();
				} else if ( TYApp.m_canvas.secondSoftKeyPressed() ) {
					TYApp.m_canvas.QuitApp();
					TYApp.m_canvas.clearkeyPressed();
				}
				break;
			case ACTIVEPAGE_DOING:
				// No input is handled while waiting; only the IActive thread moves the state on.
				break;
			case ACTIVEPAGE_SUCCESS:
				if ( TYApp.m_canvas.secondSoftKeyPressed() ) {
					// Type 1 marks a page opened because time ran out, so the clock is reset
					// before the game resumes.
					if ( _page.m_type == 1 ) {
						_page.m_game.resetClock();
					}
					_page.m_game.endActive();
					TYApp.m_canvas.clearkeyPressed();
				}
				break;
			case ACTIVEPAGE_ALREADY:
				// ALREADY waits for the prime key while SUCCESS waits for the second key, each
				// matching the single label drawn for that state.
				if ( TYApp.m_canvas.primeSoftKeyPressed() ) {
					if ( _page.m_type == 1 ) {
						_page.m_game.resetClock();
					}
					_page.m_game.endActive();
					TYApp.m_canvas.clearkeyPressed();
				}
				break;
			case ACTIVEPAGE_FAIL:
				if ( TYApp.m_canvas.secondSoftKeyPressed() ) {
					TYApp.m_canvas.QuitApp();
					TYApp.m_canvas.clearkeyPressed();
				}
				break;
		}

	}

}
