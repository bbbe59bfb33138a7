/*
 * Polls the repository's connection stage every 200 ms while the scope is active, mapping each
 * stage to a French progress message in _loginProgress.
 */
package studio.beldavan.groceries

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun GroceryViewModel.trackLoginProgress(scope: CoroutineScope) {
    while (scope.isActive) {
        _loginProgress.value = when (repository.connectionStage()) {
            1 -> "Préparation de la connexion…"
            3 -> "Enregistrement du compte sur cet appareil…"
            4 -> "Préparation de votre espace partagé…"
            5 -> "Récupération de vos courses…"
            6 -> "Connexion à votre espace partagé…"
            7 -> "Vérification des courses récupérées…"
            else -> "Vérification du code d’accès…"
        }
        delay(200)
    }
}
