/*
 * Starts the model with -_locale es and checks the Spanish window title, widget texts, tab titles
 * and end message. It then finds the Spanish introduction window among the open windows. It also
 * checks which introduction page _getHtmlPageClassInfo picks for each language.
 */
package users.murcia.fem.physics_hs.ThrowingPackageFromAnAirplane_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

/** The Spanish texts and the introduction page */
class SpanishTest extends ModelTestSupport {
	/**
	 * The English title is also the key of the introduction page.
	 */
	private static final String KEY = "Throwing a package from an airplane";
	private static final String SPANISH_TITLE = "Lanzamiento de un paquete desde un avi\u00f3n";

	@Test
	void theLocaleArgumentShowsEveryTextInSpanish() {
		start(new ThrowingPackageFromAnAirplane(new String[] { "-_locale", "es" }));
		// The constructor with arguments plays at once. It is paused here so _step alone drives
		// the run to the end message.
		model._pause();
		assertEquals(SPANISH_TITLE, ((JFrame) view.mainFrame).getTitle());
		assertEquals("Rozamiento del aire", view.frictionOnnew.getText());
		assertEquals("Visto desde la isla", view.tabbedPanel.getTitleAt(0));
		assertEquals("Visto desde un avi\u00f3n acompa\u00f1ante", view.tabbedPanel.getTitleAt(1));
		// Steps until the end event writes the message, giving up after 500 steps.
		for (int i = 0; i < 500 && model.message.isEmpty(); i++) model._step();
		assertEquals("El avi\u00f3n ha llegado al final de su vuelo. Pulsa reiniciar para volar de nuevo.", model.message);
	}

	@Test
	void theDescriptionShowsTheIntroductionOfTheLanguage() throws Exception {
		start(new ThrowingPackageFromAnAirplane(new String[] { "-_locale", "es" }));
		onEdt(() -> { });
		onEdt(() -> { }); // the main window has opened, and the description with it
		JFrame description = null;
		// The description is the showing JFrame, other than the main window, whose title is the
		// Spanish title.
		for (Window window : Window.getWindows()) {
			if (window.isShowing() && window != view.mainFrame && window instanceof JFrame
				&& SPANISH_TITLE.equals(((JFrame) window).getTitle())) description = (JFrame) window;
		}
		assertEquals(679, description.getWidth());
		assertEquals(297, description.getHeight());
		// Its content is a scroll pane around the editor pane that holds the page text.
		JEditorPane page = (JEditorPane) ((JScrollPane) description.getContentPane().getComponent(0)).getViewport().getView();
		assertTrue(page.getDocument().getText(0, page.getDocument().getLength()).contains("Suelta el paquete"));
	}

	@Test
	void thePageOfTheExactLanguageElseTheDefaultPageElseNone() {
		// Spanish has a page of its own. French has none, so the default page with the English
		// title is used. An unknown key gives null.
		assertEquals(SPANISH_TITLE, ThrowingPackageFromAnAirplane._getHtmlPageClassInfo(KEY, LocaleItem.getLocaleItem("es")).getTitle());
		assertEquals(KEY, ThrowingPackageFromAnAirplane._getHtmlPageClassInfo(KEY, LocaleItem.getLocaleItem("fr")).getTitle());
		assertNull(ThrowingPackageFromAnAirplane._getHtmlPageClassInfo("No such page", LocaleItem.getLocaleItem("es")));
	}
}
