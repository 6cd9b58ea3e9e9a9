/*
 * Checks the app info read from the JAD, that the countdown runs, and what the right soft key does
 * with and without a WebLink entry. quitOpensWebLink expects the link to appear in an emulator
 * message and the game to end. With a short WebLink or none, WebRequest stays false, so quitting
 * only ends the game.
 */
package main;

import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.app.ui.Message;

import game.SceneGame;

public class GameTest extends GameRunner
{

	@Test
	public void startShowsClockCountingDownAndReadsAppInfo() throws Exception {
		start( "" );
		assertEquals( "彩蛋对对碰", TYApp.GameName );
		assertEquals( "1.0", TYApp.Version );
		assertFalse( TYApp.WebRequest );
		SceneGame game = TYApp.m_canvas.m_game;
		int first = game.m_timeLeft;
		waitFor( () -> game.m_timeLeft < first );
		assertTrue( first <= SceneGame.ROUND_TIME );
		assertFalse( game.m_active );
	}


	@Test
	public void quitOpensWebLink() throws Exception {
		final StringBuffer requested = new StringBuffer();
		// The listener collects the text of every emulator message, so the test can wait for the
		// URL to appear among them.
		Message.addListener( ( _level, _title, _text, _throwable ) -> requested.append( _text ) );
		start( "WebLink: http://wap.example.com/more\n" );
		assertTrue( TYApp.WebRequest );
		press( YTCanvas.KEY_SOFT_RIGHT );
		waitFor( () -> ended() && requested.indexOf( "http://wap.example.com/more" ) >= 0 );
	}


	@Test
	public void shortWebLinkIsIgnoredAndQuitJustEnds() throws Exception {
		start( "WebLink: abc\n" );
		assertFalse( TYApp.WebRequest );
		press( YTCanvas.KEY_SOFT_RIGHT );
		waitFor( GameRunner::ended );
	}

}
