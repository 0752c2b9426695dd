/*
 * Builds the app's main screen: a scrollable tab row above a horizontal pager, with a first-start
 * dialog while the repository reports a first launch. Tabs come from model.steps, and the pager's
 * current page drives which tab is selected. Tapping a tab animates the pager, so tapping and
 * swiping stay in step. Pages 0 to 3 show the phones, countries, favourites and history screens,
 * each getting its view model from the shared application factory.
 */
package app.firststart

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

import com.lorlarix.phonesfree.ui.history.HistoryViewModel
import com.lorlarix.phonesfree.ui.main.MainScreenViewModel
import com.lorlarix.phonesfree.ui.main.countrieslist.CountriesListViewModel
import com.lorlarix.phonesfree.ui.main.favourites.FavouritesViewModel
import com.lorlarix.phonesfree.ui.main.phoneslist.PhonesListViewModel

import app.base.BaseApplication
import app.history.screen.HistoryScreen
import app.favourites.FavouritesScreen
import app.theme.LocalAppColors
import countries.CountriesListScreen
import phoneslist.actions.PhonesListScreen

import kotlinx.coroutines.launch

object MainScreenContent {
	/*
	 * Основной интерфейс приложения.
	 */
	@Composable
	fun MainScreen(
		navController: NavController,
		model: MainScreenViewModel = viewModel(factory = BaseApplication.viewModelFactory)
	) {
		// The page count follows model.steps.size, but only indices 0 to 3 draw anything, so any
		// further step would give an empty page.
		val state = rememberPagerState { model.steps.size }
		val scope = rememberCoroutineScope()
		val configuration = LocalConfiguration.current
		
		// Each tab is a third of the screen width, e.g. 120 dp on a 360 dp screen. With no keys on
		// remember, this is computed only once for this composition.
		val width = remember { (configuration.screenWidthDp.toFloat() / 3).dp }
		
		// Вывод диалогового окна
		// (информирования пользователя) на первом запуске.
		if (model.phonesModel.repository.isFirstStart())
			First_StartDialog { model.phonesModel.repository.markFirstStartDone() }
		
		Column(modifier = Modifier.fillMaxSize()) {
			// Переключение между основными экранами приложения.
			ScrollableTabRow(
				selectedTabIndex = state.currentPage,
				backgroundColor  = LocalAppColors.current.tabRowBackground,
				edgePadding      = 0.dp
			) {
				model.steps.forEachIndexed { index, screen ->
					Tab(
						selected = state.currentPage == index,
						onClick  = { scope.launch { state.animateScrollToPage(index) } },
						text     = { Text(text = screen.name) },
						modifier = Modifier.width(width)
					)
				}
			}
			
			HorizontalPager(state = state) { index ->
				when (index) {
					// Each page calls viewModel with the shared factory, so the owner returns the
					// same instance whenever the page is recomposed.
					0 -> PhonesListScreen(navController, viewModel<PhonesListViewModel>(factory = BaseApplication.viewModelFactory))
					1 -> CountriesListScreen(navController, viewModel<CountriesListViewModel>(factory = BaseApplication.viewModelFactory))
					2 -> FavouritesScreen(navController, viewModel<FavouritesViewModel>(factory = BaseApplication.viewModelFactory))
					3 -> HistoryScreen(navController, viewModel<HistoryViewModel>(factory = BaseApplication.viewModelFactory))
				}
			}
		}
	}
	
	/*
	 * Диалоговое окно первого запуска.
	 */
	@Composable
	fun First_StartDialog(action: () -> Unit) {
		// Visibility is local to the dialog and kept across recompositions by remember.
		val visible = remember { mutableStateOf(true) }
		
		if (visible.value) {
			AlertDialog(
				onDismissRequest = { visible.value = false },
				confirmButton    = {
					TextButton(
						onClick = {
							visible.value = false
							action()
						},
						content = FirstStartAlerts.okButton
					)
				},
				title            = FirstStartAlerts.titleContent,
				text             = FirstStartAlerts.descriptionContent
			)
		}
	}
}
