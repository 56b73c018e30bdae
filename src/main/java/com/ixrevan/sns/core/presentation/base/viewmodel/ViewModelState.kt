package com.ixrevan.sns.core.presentation.base.viewmodel

/**
 * The state that a view model hands its screen.
 */
interface ViewModelState
