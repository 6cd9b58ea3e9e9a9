/*
 * Runs the activation flow end to end in the emulator against a local HTTP billing server on a
 * free port, passing its address through the active.gateway system property. Each test starts the
 * game with the unpaid answer, makes the round expire by moving m_endTime, and steps the page
 * through its states with soft keys.
 */
package main;

import static org.junit.Assert.*;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import game.IActive;
import game.IActivePage;
import game.SceneGame;
import gateway.BillingGateway;

public class ActivePageTest extends GameRunner
{

	private static String s_gateway = null;


	@BeforeClass
	public static void startGateway() throws Exception {
		// Port 0 lets the system pick a free port; the bound address reports the one chosen.
		s_gateway = "127.0.0.1:" + BillingGateway.start( 0 ).getAddress().getPort();
	}


	@Before
	public void startUnpaid() throws Exception {
		// s_answer is static and one test changes it, so it is reset before every test.
		BillingGateway.s_answer = BillingGateway.UNPAID;
		System.setProperty( "active.gateway", s_gateway );
		start( "" );
	}


	// 让本局时间到，停在激活页面的 tip0
	private IActivePage timeUp() throws Exception {
		SceneGame game = TYApp.m_canvas.m_game;
		// An end instant of now makes the next update see no time left.
		game.m_endTime = System.currentTimeMillis();
		waitFor( () -> game.m_active );
		assertEquals( IActivePage.ACTIVEPAGE_TIP0, game.m_activePage.m_state );
		return game.m_activePage;
	}


	// tip0、tip1 各按“确认”，发出请求，等待结果
	private void charge( int _result ) throws Exception {
		IActivePage page = timeUp();
		// The left key confirms tip0 to reach tip1; pressing it again sends the request, and the
		// test waits for the expected result state.
		press( YTCanvas.KEY_SOFT_LEFT );
		waitFor( () -> page.m_state == IActivePage.ACTIVEPAGE_TIP1 );
		press( YTCanvas.KEY_SOFT_LEFT );
		waitFor( () -> page.m_state == _result );
	}


	// 回到本局，时钟重新计满并继续倒计时
	private void backToRound() throws Exception {
		SceneGame game = TYApp.m_canvas.m_game;
		waitFor( () -> !game.m_active );
		// Well above 0, proving the clock was refilled rather than resumed from zero.
		assertTrue( game.m_timeLeft > SceneGame.ROUND_TIME - 5000 );
		// It must then drop again, showing the countdown is running.
		waitFor( () -> game.m_timeLeft < SceneGame.ROUND_TIME - 100 );
		assertFalse( game.m_active );
	}


	@Test
	public void unpaidFailsAndExitEndsGame() throws Exception {
		charge( IActivePage.ACTIVEPAGE_FAIL );
		press( YTCanvas.KEY_SOFT_RIGHT );
		waitFor( GameRunner::ended );
	}


	@Test
	public void paidAnswersReturnToRound() throws Exception {
		BillingGateway.s_answer = "1300";// 计费成功，“返回”
		charge( IActivePage.ACTIVEPAGE_SUCCESS );
		press( YTCanvas.KEY_SOFT_RIGHT );
		backToRound();
		BillingGateway.s_answer = "1301";// 已激活，“确认”
		charge( IActivePage.ACTIVEPAGE_ALREADY );
		press( YTCanvas.KEY_SOFT_LEFT );
		backToRound();
	}


	@Test
	public void exitOnFirstTipEndsGame() throws Exception {
		timeUp();
		press( YTCanvas.KEY_SOFT_RIGHT );
		waitFor( GameRunner::ended );
	}


	@Test
	public void unreachableGatewayFails() throws Exception {
		// Opening and then closing a socket yields a local port with nothing listening.
		ServerSocket closed = new ServerSocket( 0 );
		System.setProperty( "active.gateway", "127.0.0.1:" + closed.getLocalPort() );
		closed.close();
		IActivePage page = new IActivePage();
		page.m_state = IActivePage.ACTIVEPAGE_DOING;
		// run is called directly on the test thread, so the state can be checked as soon as it
		// returns.
		new IActive( page, SceneGame.CPID, SceneGame.SERVICEID, SceneGame.CHANNEL, SceneGame.KEY ).run();
		assertEquals( IActivePage.ACTIVEPAGE_FAIL, page.m_state );
	}

}
