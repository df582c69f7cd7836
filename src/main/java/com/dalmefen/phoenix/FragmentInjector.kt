package com.dalmefen.phoenix

/**
 * Entry point of the fragment component (ComponentBase) for this package's Hilt fragments. None of
 * them injects through it yet, so it declares no member.
 */
interface FragmentInjector
