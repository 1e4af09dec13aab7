#!/usr/bin/env bash
# Called by exec-maven-plugin in initialize. Args: <basedir> <out dir> <left-out path>...
# Mirrors src/main/java into <out dir> as symlinks, leaving out the files (or folders) the pom lists as not
# compiling yet; kapt, kotlinc and javac all read <out dir> as the main source root. The project's committed copies
# of Dagger's output (*Factory, *_MembersInjector) go to <out dir>-dagger instead, a root added after kapt, so that
# Dagger's run does not clash with them (the build then drops Dagger's second copy).
set -euo pipefail
B=$1; OUT=$2; shift 2
rm -rf "$OUT" "$OUT-dagger"; mkdir -p "$OUT" "$OUT-dagger"
cd "$B/src/main/java"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort | while read -r f; do
  for x in "$@"; do case "$f" in "$x"|"$x"/*) continue 2;; esac; done
  case "$f" in *Factory.java|*_MembersInjector.java) d="$OUT-dagger";; *) d="$OUT";; esac
  mkdir -p "$d/$(dirname "$f")"; ln -s "$B/src/main/java/$f" "$d/$f"
done
echo "src-tree: $(find "$OUT" -type l | wc -l) source files in the build, $# paths left out"
