#!/usr/bin/env bash
# Starts the program under Robolectric (README): bash start.sh [-Dsetting=value ...] [deep link]
# Writes target/start/screen.png and prints the visible texts.
set -euo pipefail
cd "$(dirname "$0")"
args=(-q -Dkotlin.compiler.daemon=false -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false)
for a in "$@"; do case $a in -D*) args+=("$a");; *) args+=("-Ddeeplink=$a");; esac; done
mvn "${args[@]}" test
cat target/start/texts.txt
echo "screen: target/start/screen.png"
