package org.galnozo.article.base.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The app's ViewModels; org.galnozo.article.base.ext runs their requests in viewModelScope.
 */
open class BaseViewModel : ViewModel()
