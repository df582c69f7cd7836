package com.dalmefen.phoenix.domain
